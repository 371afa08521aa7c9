/*
 * Translates an integer error code into an AdError that pairs a reported code with a message
 * string, using one static method with no shared state. The method first tests six codes in an if
 * chain and sends everything else to a switch, where every arm, the default included, assigns
 * result, so a non-null AdError is always returned. Many inputs keep their own number, some are
 * folded onto another code, and any unlisted code becomes 6000. Message text comes from
 * StringDecoder.decode or StringDecryptKt.decode, each called with a byte array and an int, and
 * for two groups the raw input code is appended to that text.
 */
package com.qq.e.comm.util;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

/**
 * Has no fields, so nothing is kept between calls: callers use the static method directly, and
 * each call allocates a fresh AdError.
 */
public class AdErrorConvertor {

    /**
     * The number inside the returned AdError is not always errorCode: formatErrorCode(200102)
     * yields code 2001, and formatErrorCode(123) hits the default and yields 6000 with "123"
     * appended to the decoded text. Zero and negative inputs get no special handling and also
     * reach the default.
     */
    public static AdError formatErrorCode(int errorCode) {
        // Left unassigned here; Java's definite-assignment check accepts the return below only
        // because every if branch and every switch arm sets this first.
        AdError result;
        // These six codes are tested before the switch; a code missing from both this chain and
        // the switch labels falls to the default arm, so a new code can be routed by adding it to
        // either place.
        if (errorCode == 4014) {
            result = new AdError(4014, StringDecoder.decode(new byte[]{}, 106));
        } else if (errorCode == 4015) {
            result = new AdError(4015, StringDecoder.decode(new byte[]{}, 16));
        } else if (errorCode == 5018) {
            result = new AdError(5018, StringDecryptKt.decode(new byte[]{}, 248));
        } else if (errorCode == 5019) {
            result = new AdError(5019, StringDecryptKt.decode(new byte[]{}, 79));
        } else if (errorCode == 5021) {
            result = new AdError(5021, StringDecoder.decode(new byte[]{}, 220));
        } else if (errorCode == 5022) {
            result = new AdError(5022, StringDecoder.decode(new byte[]{}, 193));
        } else {
            // Arms that have no break before the next label fall through, so stacked labels share
            // one result.
            switch (errorCode) {
                case 2001:
                    result = new AdError(2001, StringDecryptKt.decode(new byte[]{}, 26));
                    break;
                case 2002:
                    result = new AdError(2002, StringDecryptKt.decode(new byte[]{}, 117));
                    break;
                case 2003:
                    result = new AdError(2003, StringDecoder.decode(new byte[]{}, 89));
                    break;
                // Inputs 3004 and 3005 fall through to this arm and are reported as 3001, so the
                // caller loses the original number and gets 3001's message.
                case 3001:
                case 3004:
                case 3005:
                    result = new AdError(3001, StringDecoder.decode(new byte[]{}, 67));
                    break;
                case 3002:
                    result = new AdError(3002, StringDecoder.decode(new byte[]{}, 93));
                    break;
                case 3003:
                    result = new AdError(3003, StringDecryptKt.decode(new byte[]{}, 232));
                    break;
                case 4001:
                    result = new AdError(4001, StringDecoder.decode(new byte[]{}, 196));
                    break;
                case 4002:
                    result = new AdError(4002, StringDecryptKt.decode(new byte[]{}, 87));
                    break;
                case 4003:
                    result = new AdError(4003, StringDecoder.decode(new byte[]{}, 238));
                    break;
                case 4004:
                    result = new AdError(4004, StringDecoder.decode(new byte[]{}, 29));
                    break;
                case 4005:
                    result = new AdError(4005, StringDecryptKt.decode(new byte[]{}, 175));
                    break;
                case 4006:
                    result = new AdError(4006, StringDecoder.decode(new byte[]{}, 211));
                    break;
                case 4007:
                    result = new AdError(4007, StringDecryptKt.decode(new byte[]{}, 141));
                    break;
                case 4008:
                    result = new AdError(4008, StringDecoder.decode(new byte[]{}, 131));
                    break;
                case 4009:
                    result = new AdError(4009, StringDecoder.decode(new byte[]{}, 62));
                    break;
                case 4011:
                    result = new AdError(4011, StringDecoder.decode(new byte[]{}, 187));
                    break;
                case 4017:
                    result = new AdError(4017, StringDecryptKt.decode(new byte[]{}, 97));
                    break;
                case 5001:
                    result = new AdError(5001, StringDecoder.decode(new byte[]{}, 199));
                    break;
                case 5002:
                    result = new AdError(5002, StringDecryptKt.decode(new byte[]{}, 234));
                    break;
                case 5003:
                    result = new AdError(5003, StringDecryptKt.decode(new byte[]{}, 168));
                    break;
                case 5004:
                    result = new AdError(5004, StringDecryptKt.decode(new byte[]{}, 107));
                    break;
                case 5005:
                    result = new AdError(5005, StringDecryptKt.decode(new byte[]{}, 209));
                    break;
                case 5006:
                    result = new AdError(5006, StringDecoder.decode(new byte[]{}, 194));
                    break;
                case 5007:
                    result = new AdError(5007, StringDecryptKt.decode(new byte[]{}, 108));
                    break;
                case 5008:
                    result = new AdError(5008, StringDecryptKt.decode(new byte[]{}, 226));
                    break;
                case 5009:
                    result = new AdError(5009, StringDecoder.decode(new byte[]{}, 245));
                    break;
                case 5010:
                // Input 107034 falls through here and is reported as 5010 with the same message as
                // 5010 itself.
                case 107034:
                    result = new AdError(5010, StringDecoder.decode(new byte[]{}, 108));
                    break;
                case 5011:
                    result = new AdError(5011, StringDecryptKt.decode(new byte[]{}, 190));
                    break;
                case 5012:
                    result = new AdError(5012, StringDecoder.decode(new byte[]{}, 15));
                    break;
                case 5013:
                    result = new AdError(5013, StringDecoder.decode(new byte[]{}, 91));
                    break;
                case 5014:
                    result = new AdError(5014, StringDecoder.decode(new byte[]{}, 113));
                    break;
                case 5024:
                    result = new AdError(5024, StringDecryptKt.decode(new byte[]{}, 71));
                    break;
                case 100133:
                    result = new AdError(100133, StringDecoder.decode(new byte[]{}, 42));
                    break;
                // Passes the same decoder and arguments as the 5011 arm while keeping its own
                // number 100135.
                case 100135:
                    result = new AdError(100135, StringDecryptKt.decode(new byte[]{}, 190));
                    break;
                case 100136:
                    result = new AdError(100136, StringDecoder.decode(new byte[]{}, 92));
                    break;
                // Input 100159 is reported as 4016, a number that appears nowhere else in the
                // method; its decode call uses the same decoder and arguments as the 100136 arm.
                case 100159:
                    result = new AdError(4016, StringDecoder.decode(new byte[]{}, 92));
                    break;
                case 102006:
                    result = new AdError(102006, StringDecryptKt.decode(new byte[]{}, 216));
                    break;
                case 107009:
                    result = new AdError(107009, StringDecryptKt.decode(new byte[]{}, 104));
                    break;
                // Same decoder and arguments as the 107009 arm, but the reported number stays
                // 107011.
                case 107011:
                    result = new AdError(107011, StringDecryptKt.decode(new byte[]{}, 104));
                    break;
                case 107030:
                    result = new AdError(107030, StringDecryptKt.decode(new byte[]{}, 32));
                    break;
                // Input 107035 is reported as 4013, which is not itself a case label.
                case 107035:
                    result = new AdError(4013, StringDecoder.decode(new byte[]{}, 179));
                    break;
                case 107040:
                    result = new AdError(107040, StringDecryptKt.decode(new byte[]{}, 242));
                    break;
                case 107049:
                    result = new AdError(107049, StringDecryptKt.decode(new byte[]{}, 10));
                    break;
                case 107050:
                    result = new AdError(107050, StringDecoder.decode(new byte[]{}, 133));
                    break;
                case 107065:
                    result = new AdError(107065, StringDecoder.decode(new byte[]{}, 105));
                    break;
                case 109502:
                    result = new AdError(109502, StringDecoder.decode(new byte[]{}, 129));
                    break;
                // Input 109506 is reported as 5005 and 109507 as 5009, each with a decode call
                // that differs from the one the 5005 or 5009 arm makes, so the number is shared
                // but the message source is not.
                case 109506:
                    result = new AdError(5005, StringDecoder.decode(new byte[]{}, 149));
                    break;
                case 109507:
                    result = new AdError(5009, StringDecryptKt.decode(new byte[]{}, 31));
                    break;
                case 109512:
                    result = new AdError(109512, StringDecoder.decode(new byte[]{}, 83));
                    break;
                case 132005:
                    result = new AdError(132005, StringDecoder.decode(new byte[]{}, 165));
                    break;
                case 132007:
                    result = new AdError(132007, StringDecryptKt.decode(new byte[]{}, 86));
                    break;
                case 132008:
                    result = new AdError(132008, StringDecoder.decode(new byte[]{}, 101));
                    break;
                // The three 2001xx inputs fold onto 2001 and the two 2002xx inputs onto 2002, yet
                // every arm keeps its own decode call, so the reported number is shared while the
                // message arguments differ.
                case 200101:
                    result = new AdError(2001, StringDecoder.decode(new byte[]{}, 216));
                    break;
                case 200102:
                    result = new AdError(2001, StringDecoder.decode(new byte[]{}, 248));
                    break;
                case 200103:
                    result = new AdError(2001, StringDecoder.decode(new byte[]{}, 209));
                    break;
                case 200201:
                    result = new AdError(2002, StringDecoder.decode(new byte[]{}, 21));
                    break;
                case 200202:
                    result = new AdError(2002, StringDecoder.decode(new byte[]{}, 204));
                    break;
                // These four inputs fall through to one arm reported as 4001; appending errorCode
                // keeps the original number in the message, e.g. 400103 gives code 4001 with
                // "400103" concatenated after the decoded text, since Java writes an int in
                // decimal form during string concatenation.
                case 400101:
                case 400102:
                case 400103:
                case 400104:
                    result = new AdError(4001, StringDecoder.decode(new byte[]{}, 123) + errorCode);
                    break;
                default:
                    // unknown codes are reported as 6000 with the original code appended
                    result = new AdError(6000, StringDecryptKt.decode(new byte[]{}, 62) + errorCode);
                    break;
            }
        }
        // Single exit point; result cannot be null here because each arm assigns a newly
        // constructed AdError.
        return result;
    }
}
