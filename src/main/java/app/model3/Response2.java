/*
 * Result object assembled through its nested Builder: callers chain setters on a Builder and call
 * build, which hands the builder to the constructor, and the constructor copies each field out
 * through the Builder's static accessors. Values never set on the builder arrive as code -1,
 * success false and null strings. The built object stays mutable through its own setters, and
 * changing it afterwards leaves the builder's values as they were.
 */
package app.model3;

import com.u.boh.StringDecoder;
import app.util.codec.StringDecryptKt;

public class Response2 {
	/**
	 * The constructor always overwrites this with the builder's code, so -1 only survives when the
	 * builder's code was never set.
	 */
	private int code = -1;
	private String message;
	private boolean success = false;
	private String body;
	private String header;

	/**
	 * A null builder throws NullPointerException, since the first accessor reads a field of it.
	 */
	public Response2(Builder builder) {
		code = Builder.codeOf(builder);
		message = Builder.messageOf(builder);
		success = Builder.isSuccessOf(builder);
		body = Builder.bodyOf(builder);
		header = Builder.headerOf(builder);
	}

	public int getCode() {
		return code;
	}

	public String getHeader() {
		return header;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getBody() {
		return body;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	/**
	 * Prints code and success unquoted and the three strings in single quotes, each after a
	 * decoded label.
	 */
	@Override
	public String toString() {
		return StringDecryptKt.decryptString(new byte[]{}, 104) + code
				+ StringDecoder.decrypt(new byte[]{}, 248) + message + "'"
				+ StringDecryptKt.decryptString(new byte[]{}, 84) + success
				+ StringDecryptKt.decryptString(new byte[]{}, 255) + body + "'"
				+ StringDecryptKt.decryptString(new byte[]{}, 47) + header + "'}";
	}


	public static class Builder {
		private int code = -1;
		private String message;
		private boolean success = false;
		private String body;
		private String header;

		public Builder setBody(String body) {
			this.body = body;
			return this;
		}

		public String getBody() {
			return body;
		}

		public Builder setHeader(String header) {
			this.header = header;
			return this;
		}

		public boolean isSuccess() {
			return success;
		}

		public int getCode() {
			return code;
		}

		public Response2 build() {
			return new Response2(this);
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setSuccess(boolean success) {
			this.success = success;
			return this;
		}

		public String getMessage() {
			return message;
		}


		public String getHeader() {
			return header;
		}

		public Builder setCode(int code) {
			this.code = code;
			return this;
		}

		/**
		 * These static accessors read the builder's private fields directly and are what the
		 * Response2 constructor uses to copy values.
		 */
		public static boolean isSuccessOf(Builder builder) {
			return builder.success;
		}

		public static String messageOf(Builder builder) {
			return builder.message;
		}

		public static int codeOf(Builder builder) {
			return builder.code;
		}

		public static String headerOf(Builder builder) {
			return builder.header;
		}

		public static String bodyOf(Builder builder) {
			return builder.body;
		}
	}
}
