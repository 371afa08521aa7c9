/*
 * Holds an immutable width and height pair with value semantics. equals and hashCode both use
 * exactly the two ints, copy builds a new instance from explicit values, and copyWith picks each
 * value either from an existing instance or from its arguments according to a bit mask.
 */
package O00.oOOo0oo0.oo0OO0o0.oOooOO.sdk;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

/**
 * 宽高尺寸。
 */
public final class Dimensions {
    private final int width;
    private final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getHeight() {
        return height;
    }

    public final int getWidth() {
        return width;
    }

    public final int component1() {
        return this.width;
    }

    public final int component2() {
        return this.height;
    }

    public final Dimensions copy(int width, int height) {
        return new Dimensions(width, height);
    }

    // mask 中置位的参数改用当前对象的值
    public static Dimensions copyWith(Dimensions dimensions, int width, int height, int mask, Object marker) {
       // Worked case: on a 10 by 20 instance, mask 1 with width 5 and height 7 keeps width 10 and
       // takes height 7, giving 10 by 7; mask 3 returns 10 by 20.
       return dimensions.copy((mask & 1) != 0 ? dimensions.width : width, (mask & 2) != 0 ? dimensions.height : height);
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, 186) + this.width + StringDecryptKt.decryptString(new byte[]{}, 161) + this.height + ")";
    }

    @Override
    public int hashCode() {
        // Computes 31 times the width hash plus the height hash; for 3 by 4 that is 3*31+4 = 97,
        // consistent with equals because both use the same two fields.
        int result = Integer.hashCode(this.width);
        result = result * 31 + Integer.hashCode(this.height);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise null or another type gives false, and
        // both fields must match.
        if (this != other) {
            if (other instanceof Dimensions) {
                Dimensions otherDimensions = (Dimensions)other;
                if (this.width == otherDimensions.width && this.height == otherDimensions.height) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
