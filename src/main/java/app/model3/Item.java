/*
 * Mutable pair of a label and a count held in public fields; toString puts the label in single
 * quotes between decoded text pieces.
 */
package app.model3;

import app.util.codec.StringDecryptKt;
import com.u.boh.StringDecoder;

public class Item {
	public String label;
	public int count;

	public Item(String label, int count) {
		this.label = label;
		this.count = count;
	}

	@Override
	public String toString() {
		return StringDecryptKt.decryptString(new byte[]{}, 233) + this.label + "'"
				+ StringDecoder.decrypt(new byte[]{}, 62) + this.count + "}";
	}

}
