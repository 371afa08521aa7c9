/*
 * Mutable holder for eight string fields describing a request, each with its own getter and setter
 * and each null until set. Neither constructor touches any field except name, so callers fill the
 * rest through setters in any order. RequestCallback passes an instance of it to handlers next to
 * a Response2.
 */
package app.model3;

import app.util.codec.StringDecryptKt;
import com.u.boh.StringDecoder;

public class Request2 {
	private String name;
	private String type;
	private String value;
	private String status;
	private String tag;
	private String label;
	private String owner;
	private String code;

	public Request2() {
	}

	/**
	 * Sets only the name; the other seven fields stay null.
	 */
	public Request2(String name) {
		this.name = name;
	}

	public String getStatus() {
		return status;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getType() {
		return type;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCode() {
		return code;
	}

	public String getLabel() {
		return label;
	}

	public String getName() {
		return name;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOwner() {
		return owner;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Joins the fields in declaration order, each after a decoded label and wrapped in single
	 * quotes; a null field shows as the text null through string concatenation.
	 */
	@Override
	public String toString() {
		return StringDecoder.decrypt(new byte[]{}, 181) + this.name + "'"
				+ StringDecryptKt.decryptString(new byte[]{}, 7) + this.type + "'"
				+ StringDecryptKt.decryptString(new byte[]{}, 185) + this.value + "'"
				+ StringDecryptKt.decryptString(new byte[]{}, 84) + this.status + "'"
				+ StringDecoder.decrypt(new byte[]{}, 118) + this.tag + "'"
				+ StringDecryptKt.decryptString(new byte[]{}, 173) + this.label + "'"
				+ StringDecoder.decrypt(new byte[]{}, 58) + this.owner + "'"
				+ StringDecoder.decrypt(new byte[]{}, 112) + this.code + "'}";
	}

}
