/*
 * Key and secret pair assembled by the nested Builder, whose build passes itself to the
 * constructor so both values are copied out through the static keyOf and secretOf accessors. A
 * value left unset on the builder stays null, and the built Token can still be changed through its
 * setters.
 */
package app.model3;

import app.util.codec.StringDecryptKt;

public class Token {
	private String key;
	private String secret;

	public Token(Builder builder) {
		this.key = Builder.keyOf(builder);
		this.secret = Builder.secretOf(builder);
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	/**
	 * Includes both the key and the secret, each in single quotes after a decoded label.
	 */
	@Override
	public String toString() {
		return StringDecryptKt.decryptString(new byte[]{}, 157) + this.key
				+ "'" + StringDecryptKt.decryptString(new byte[]{}, 140) + this.secret + "'}";
	}

	public static class Builder {
		private String key;
		private String secret;



        public String getKey() {
			return this.key;
		}

		public Builder setKey(String key) {
			this.key = key;
			return this;
		}

		public Token build() {
			return new Token(this);
		}

		public String getSecret() {
			return this.secret;
		}

		public Builder setSecret(String secret) {
			this.secret = secret;
			return this;
		}

		public static String keyOf(Builder builder) {
			return builder.key;
		}

		public static String secretOf(Builder builder) {
			return builder.secret;
		}
	}

}
