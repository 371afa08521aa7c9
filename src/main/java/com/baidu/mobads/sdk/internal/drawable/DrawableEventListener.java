/*
 * Answers drawable lookup requests carried as events. run reads a lookup key from the event's data
 * map, picks one of four resolvers by comparing the event's type string, and writes the result
 * back into the same map under a separate entry. The result is an Android drawable resource id, or
 * null. The caller gets its answer through the map it passed in, not through a return value, so it
 * has to read that map after run returns. Only resolveDrawable maps keys to resources, by
 * comparing the key against a fixed sequence of strings decoded at call time; the nested
 * ResourceKeys holds a further set of strings decoded at class initialization.
 */
package com.baidu.mobads.sdk.internal.drawable;

import app.util.codec.StringDecryptKt;

import com.baidu.mobads.proxy.R;
import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;
import com.u.boh.StringDecoder;

import java.util.Map;

/**
 * The class has no instance fields. The only state a call touches is the data map inside the event
 * it is given.
 */
public class DrawableEventListener implements IOAdEventListener {

    // Looks up a drawable resource id for the key in the event data and writes it back into the same map.
    @Override
    public void run(IOAdEvent event) {
        // A null event is ignored entirely: no map is read and nothing is written. A non-null
        // event must carry a data map, because the map is used below without a null check.
        if(event != null) {
            // The type may be null. Every comparison below calls equals on the decoded string
            // rather than on type, so a null type matches no branch and ends with a null result.
            String type = event.getType();
            // This map is both the input and the output of the call. The lookup key is read from
            // it and the resolved id is put back into it.
            Map<String, Object> data = event.getData();
            // The entry named by the decoded string for 235 is cast to String, so that entry must
            // hold a String or be absent. An absent or null key reaches the resolver as null, and
            // it matches nothing there because each check calls equals on its decoded constant.
            String key = (String) data.get(StringDecryptKt.decryptString(new byte[]{}, 235));
            // Starts as null so that an event whose type matches none of the four branches still
            // gets an explicit null written as its result, instead of leaving the result entry as
            // it was.
            Integer drawable = null;
            // The branches are tried in order, and only the first matching type runs. Each type
            // string is decoded again on every call rather than cached, so one event may cost up
            // to four decode calls before any key is compared.
            if(StringDecryptKt.decryptString(new byte[]{}, 159).equals(type)) {
                drawable = resolveDrawable(key);
            } else if(StringDecryptKt.decryptString(new byte[]{}, 78).equals(type)) {
                // Events of the second type go to a resolver that ignores the key and returns
                // null. Such events therefore always end with null stored as their result.
                drawable = resolveFallbackB(key);
            } else if(StringDecoder.decryptString(new byte[]{}, 143).equals(type)) {
                // The third type behaves the same way: its resolver returns null for any key, so
                // the result entry is set to null.
                drawable = resolveFallbackC(key);
            } else if(StringDecoder.decryptString(new byte[]{}, 48).equals(type)) {
                // The fourth type also resolves to null for any key. It is the last comparison, so
                // a type matching none of the four leaves drawable at its initial null.
                drawable = resolveFallbackD(key);
            }

            // The result goes under the entry named by the decoded string for 255, which is
            // decoded from a different argument than the input entry, so the input key remains in
            // the map. For example, an event whose type matches the first branch and whose key
            // equals the StringDecryptKt string for 92, with no earlier check matching, stores
            // R.drawable.bd_ic_video_play here. put runs even when the result is null, so the map
            // must accept null values and be writable.
            data.put(StringDecryptKt.decryptString(new byte[]{}, 255), drawable);
        }
    }

    /**
     * Returns null whatever the key. It serves the fourth type branch in run, so every event of
     * that type receives a null result.
     */
    private Integer resolveFallbackD(String key) {
        return null;
    }

    /**
     * Returns null whatever the key. It serves the third type branch in run.
     */
    private Integer resolveFallbackC(String key) {
        return null;
    }

    /**
     * Returns null whatever the key. It serves the second type branch in run.
     */
    private Integer resolveFallbackB(String key) {
        return null;
    }

    /**
     * Finds the resource by comparing the key with one decoded string per resource, in order, and
     * returning at the first equal one. The int resource constant is boxed into the Integer
     * result. Because the first match wins, moving a check can change which resource a key gets
     * whenever two checks compare against equal strings. A key that matches nothing costs one
     * decode call per check before null is returned.
     */
    private Integer resolveDrawable(String key) {
        // Each check pairs a decoder class with a number. The string a check compares against is
        // fixed by that exact pairing, so a new entry has to use the class and number that produce
        // the intended key.
        if(StringDecryptKt.decryptString(new byte[]{}, 148).equals(key)) {
            return R.drawable.bd_bg_blur_white;
        }

        if(StringDecoder.decryptString(new byte[]{}, 255).equals(key)) {
            return R.drawable.bd_bg_app_icon;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 218).equals(key)) {
            return R.drawable.bd_bg_hot_recommendation;
        }

        if(StringDecoder.decryptString(new byte[]{}, 139).equals(key)) {
            return R.drawable.bd_bg_black_round_rectangle;
        }

        if(StringDecoder.decryptString(new byte[]{}, 148).equals(key)) {
            return R.drawable.bd_bg_red_rect;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 248).equals(key)) {
            return R.drawable.bd_bg_red_circle;
        }

        if(StringDecoder.decryptString(new byte[]{}, 4).equals(key)) {
            return R.drawable.bd_bg_red_ribbon_rect;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 105).equals(key)) {
            return R.drawable.bd_bg_red_ribbon_circle;
        }

        // The worked example in run ends here. The eight checks above must all miss for a key to
        // reach this one and return bd_ic_video_play.
        if(StringDecryptKt.decryptString(new byte[]{}, 92).equals(key)) {
            return R.drawable.bd_ic_video_play;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 145).equals(key)) {
            return R.drawable.bd_ic_stars;
        }

        if(StringDecoder.decryptString(new byte[]{}, 106).equals(key)) {
            return R.drawable.bd_ic_fallback;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 89).equals(key)) {
            return R.drawable.bd_ic_guide_circle;
        }

        if(StringDecoder.decryptString(new byte[]{}, 130).equals(key)) {
            return R.drawable.bd_ic_guide_finger;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 75).equals(key)) {
            return R.drawable.bd_ic_white_play;
        }

        if(StringDecoder.decryptString(new byte[]{}, 122).equals(key)) {
            return R.drawable.bd_ic_white_pause;
        }

        if(StringDecoder.decryptString(new byte[]{}, 233).equals(key)) {
            return R.drawable.bd_ic_white_apo;
        }

        if(StringDecoder.decryptString(new byte[]{}, 78).equals(key)) {
            return R.drawable.bd_ic_white_dl;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 65).equals(key)) {
            return R.drawable.bd_ic_white_link;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 40).equals(key)) {
            return R.drawable.bd_ic_white_fullscreen_shrink;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 86).equals(key)) {
            return R.drawable.bd_ic_white_fullscreen_stretch;
        }

        // Lookup cost grows with position. A key matched here has already paid for every decode
        // above it, and checks near the end are the slowest to reach.
        if(StringDecryptKt.decryptString(new byte[]{}, 11).equals(key)) {
            return R.drawable.bd_ic_black_cross;
        }

        if(StringDecoder.decryptString(new byte[]{}, 166).equals(key)) {
            return R.drawable.bd_ic_white_cross_dark_round;
        }

        if(StringDecoder.decryptString(new byte[]{}, 106).equals(key)) {
            return R.drawable.bd_rsp_big_red_heart;
        }

        if(StringDecoder.decryptString(new byte[]{}, 76).equals(key)) {
            return R.drawable.bd_rsp_small_red_heart;
        }

        if(StringDecoder.decryptString(new byte[]{}, 97).equals(key)) {
            return R.drawable.bd_ic_gray_cross;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 132).equals(key)) {
            return R.drawable.bd_ic_light_gray_cross;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 128).equals(key)) {
            return R.drawable.bd_ic_white_cross;
        }

        if(StringDecoder.decryptString(new byte[]{}, 9).equals(key)) {
            return R.drawable.bd_ic_gray_complaints;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 153).equals(key)) {
            return R.drawable.bd_ic_gray_low_quality;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 192).equals(key)) {
            return R.drawable.bd_ic_gray_repeat;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 13).equals(key)) {
            return R.drawable.bd_ic_gray_unlike;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 102).equals(key)) {
            return R.drawable.bd_ic_white_ad_logo_gray_bg;
        }

        if(StringDecoder.decryptString(new byte[]{}, 64).equals(key)) {
            return R.drawable.bd_ic_white_bqt_logo_gray_bg;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 142).equals(key)) {
            return R.drawable.bd_ic_white_shake_gesture;
        }

        if(StringDecoder.decryptString(new byte[]{}, 127).equals(key)) {
            return R.drawable.bd_ic_arrow_up;
        }

        // The StringDecryptKt string for 159 also decides the first type branch in run. That
        // string is compared against getType there and against the data entry here, so sharing the
        // argument does not link the two comparisons.
        if(StringDecryptKt.decryptString(new byte[]{}, 159).equals(key)) {
            return R.drawable.bd_ic_blue_no_ad;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 65).equals(key)) {
            return R.drawable.bd_ic_fallback_gray;
        }

        if(StringDecoder.decryptString(new byte[]{}, 76).equals(key)) {
            return R.drawable.bd_ic_gift_box;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 204).equals(key)) {
            return R.drawable.bd_ic_gift_ribbon;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 179).equals(key)) {
            return R.drawable.bd_ic_gold_star;
        }

        if(StringDecoder.decryptString(new byte[]{}, 30).equals(key)) {
            return R.drawable.bd_ic_gray_left_quot;
        }

        if(StringDecoder.decryptString(new byte[]{}, 19).equals(key)) {
            return R.drawable.bd_ic_gray_right_quot;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 199).equals(key)) {
            return R.drawable.bd_ic_gray_star;
        }

        if(StringDecoder.decryptString(new byte[]{}, 36).equals(key)) {
            return R.drawable.bd_ic_half_gold_star;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 56).equals(key)) {
            return R.drawable.bd_ic_orange_cross;
        }

        if(StringDecoder.decryptString(new byte[]{}, 58).equals(key)) {
            return R.drawable.bd_ic_twist_phone;
        }

        if(StringDecoder.decryptString(new byte[]{}, 148).equals(key)) {
            return R.drawable.bd_ic_white_ad_logo;
        }

        if(StringDecoder.decryptString(new byte[]{}, 145).equals(key)) {
            return R.drawable.bd_ic_white_answer_error;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 67).equals(key)) {
            return R.drawable.bd_ic_white_answer_right;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 175).equals(key)) {
            return R.drawable.bd_ic_white_cross_in_circle;
        }

        if(StringDecoder.decryptString(new byte[]{}, 209).equals(key)) {
            return R.drawable.bd_ic_black_arrow_left;
        }

        if(StringDecoder.decryptString(new byte[]{}, 81).equals(key)) {
            return R.drawable.bd_ic_black_three_points;
        }

        if(StringDecoder.decryptString(new byte[]{}, 193).equals(key)) {
            return R.drawable.bd_ic_gray_ad;
        }

        if(StringDecoder.decryptString(new byte[]{}, 210).equals(key)) {
            return R.drawable.bd_ic_gray_ad_logo;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 239).equals(key)) {
            return R.drawable.bd_ic_gray_bqt_logo;
        }

        if(StringDecoder.decryptString(new byte[]{}, 8).equals(key)) {
            return R.drawable.bd_ic_gray_cross_black_round;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 175).equals(key)) {
            return R.drawable.bd_ic_gray_cross_white_oval;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 2).equals(key)) {
            return R.drawable.bd_ic_gray_logo;
        }


        // Checks further down are reached only by keys that matched none of the earlier checks,
        // which matters if an added earlier check compares against the same string as one of
        // these.
        if(StringDecryptKt.decryptString(new byte[]{}, 150).equals(key)) {
            return R.drawable.bd_ic_slide_arrow_duplicate;
        }

        if(StringDecoder.decryptString(new byte[]{}, 75).equals(key)) {
            return R.drawable.bd_ic_slide_arrow_point;
        }

        if(StringDecoder.decryptString(new byte[]{}, 232).equals(key)) {
            return R.drawable.bd_ic_white_ad_gray_bg;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 64).equals(key)) {
            return R.drawable.bd_ic_white_arrow_left;
        }

        if(StringDecoder.decryptString(new byte[]{}, 26).equals(key)) {
            return R.drawable.bd_ic_white_arrow_right;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 30).equals(key)) {
            return R.drawable.bd_ic_white_bqt_gray_bg;
        }

        if(StringDecoder.decryptString(new byte[]{}, 125).equals(key)) {
            return R.drawable.bd_ic_white_bqt_logo;
        }

        if(StringDecoder.decryptString(new byte[]{}, 126).equals(key)) {
            return R.drawable.bd_ic_white_comments;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 8).equals(key)) {
            return R.drawable.bd_ic_white_cross_circle_shadow;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 162).equals(key)) {
            return R.drawable.bd_ic_white_finger_shadow;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 68).equals(key)) {
            return R.drawable.bd_ic_white_logo;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 221).equals(key)) {
            return R.drawable.bd_ic_white_logo_gray_bg;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 47).equals(key)) {
            return R.drawable.bd_ic_white_pause_gray_round;
        }

        if(StringDecoder.decryptString(new byte[]{}, 247).equals(key)) {
            return R.drawable.bd_ic_white_replay;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 25).equals(key)) {
            return R.drawable.bd_ic_white_replay_gray_round;
        }

        // Each of the speed-named resources has its own string check, and the key is never parsed
        // as a number. A key for any speed not listed here falls through and returns null.
        if(StringDecryptKt.decryptString(new byte[]{}, 118).equals(key)) {
            return R.drawable.bd_ic_white_speed075;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 54).equals(key)) {
            return R.drawable.bd_ic_white_speed100;
        }

        if(StringDecoder.decryptString(new byte[]{}, 4).equals(key)) {
            return R.drawable.bd_ic_white_speed125;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 111).equals(key)) {
            return R.drawable.bd_ic_white_speed150;
        }

        if(StringDecoder.decryptString(new byte[]{}, 47).equals(key)) {
            return R.drawable.bd_ic_white_speed175;
        }

        if(StringDecoder.decryptString(new byte[]{}, 218).equals(key)) {
            return R.drawable.bd_ic_white_speed200;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 141).equals(key)) {
            return R.drawable.bd_ic_white_three_points;
        }


        // The StringDecryptKt string for 78 is also compared against the type in run, but here it
        // is matched against the lookup key, a separate value read from the data map.
        if(StringDecryptKt.decryptString(new byte[]{}, 78).equals(key)) {
            return R.drawable.bd_ic_white_voice;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 99).equals(key)) {
            return R.drawable.bd_ic_white_voice_mute;
        }

        if(StringDecryptKt.decryptString(new byte[]{}, 154).equals(key)) {
            return R.drawable.bd_ic_yellow_dl_black_bg;
        }

        // This is the final check. A key that gets past it has matched none of the decoded
        // strings.
        if(StringDecoder.decryptString(new byte[]{}, 89).equals(key)) {
            return R.drawable.bd_ic_yellow_lp_black_bg;
        }

        // Null means not found. run stores it unchanged, so a null in the result entry means no
        // drawable for the key, and that includes keys that were null or not a String.
        return null;
    }

    // Encrypted string constants, decoded once when the class is loaded.
    public static class ResourceKeys {
        /**
         * These fields are set in declaration order when ResourceKeys is first used, which is
         * separate from initializing the enclosing listener. If any decode call throws,
         * ResourceKeys fails to initialize, and later uses of any of its fields fail too.
         */
        public static final String constantKey1 = StringDecryptKt.decryptString(new byte[]{}, 55);
        /**
         * The initializers are method calls, so these fields are not compile-time constants. Each
         * read goes through ResourceKeys and triggers its initialization, instead of the value
         * being copied into the class that reads it.
         */
        public static final String constantKey2 = StringDecryptKt.decryptString(new byte[]{}, 103);
        public static final String constantKey3 = StringDecryptKt.decryptString(new byte[]{}, 159);
        public static final String constantKey4 = StringDecoder.decryptString(new byte[]{}, 51);
        public static final String constantKey5 = StringDecoder.decryptString(new byte[]{}, 68);
        public static final String constantKey6 = StringDecoder.decryptString(new byte[]{}, 219);
        public static final String constantKey7 = StringDecryptKt.decryptString(new byte[]{}, 152);
        public static final String constantKey8 = StringDecryptKt.decryptString(new byte[]{}, 170);
        public static final String constantKey9 = StringDecryptKt.decryptString(new byte[]{}, 35);
        public static final String constantKey10 = StringDecoder.decryptString(new byte[]{}, 172);
        public static final String constantKey11 = StringDecryptKt.decryptString(new byte[]{}, 211);
        public static final String constantKey12 = StringDecoder.decryptString(new byte[]{}, 137);
        public static final String constantKey13 = StringDecryptKt.decryptString(new byte[]{}, 192);
        public static final String constantKey14 = StringDecryptKt.decryptString(new byte[]{}, 31);
        public static final String constantKey15 = StringDecryptKt.decryptString(new byte[]{}, 205);
        public static final String constantKey16 = StringDecoder.decryptString(new byte[]{}, 132);
        public static final String constantKey17 = StringDecryptKt.decryptString(new byte[]{}, 120);
        public static final String constantKey18 = StringDecryptKt.decryptString(new byte[]{}, 111);
        public static final String constantKey19 = StringDecoder.decryptString(new byte[]{}, 29);
        public static final String constantKey20 = StringDecoder.decryptString(new byte[]{}, 220);
        public static final String constantKey21 = StringDecoder.decryptString(new byte[]{}, 133);

        /**
         * The field names carry only a running number, so the decoder class and its argument are
         * the only record of which string a field holds. Keep both unchanged when moving or
         * renaming a field.
         */
        public static final String constantKey22 = StringDecryptKt.decryptString(new byte[]{}, 52);
        public static final String constantKey23 = StringDecryptKt.decryptString(new byte[]{}, 140);
        public static final String constantKey24 = StringDecoder.decryptString(new byte[]{}, 13);
        public static final String constantKey25 = StringDecryptKt.decryptString(new byte[]{}, 6);
        public static final String constantKey26 = StringDecryptKt.decryptString(new byte[]{}, 95);
        public static final String constantKey27 = StringDecoder.decryptString(new byte[]{}, 70);
        public static final String constantKey28 = StringDecryptKt.decryptString(new byte[]{}, 228);
        public static final String constantKey29 = StringDecryptKt.decryptString(new byte[]{}, 87);
        public static final String constantKey30 = StringDecoder.decryptString(new byte[]{}, 110);
        public static final String constantKey31 = StringDecoder.decryptString(new byte[]{}, 249);
        public static final String constantKey32 = StringDecryptKt.decryptString(new byte[]{}, 190);
        public static final String constantKey33 = StringDecoder.decryptString(new byte[]{}, 110);
        public static final String constantKey34 = StringDecoder.decryptString(new byte[]{}, 24);
        public static final String constantKey35 = StringDecoder.decryptString(new byte[]{}, 112);
        public static final String constantKey36 = StringDecoder.decryptString(new byte[]{}, 40);
        public static final String constantKey37 = StringDecoder.decryptString(new byte[]{}, 157);
        public static final String constantKey38 = StringDecoder.decryptString(new byte[]{}, 161);
        public static final String constantKey39 = StringDecryptKt.decryptString(new byte[]{}, 206);
        public static final String constantKey40 = StringDecryptKt.decryptString(new byte[]{}, 78);
        public static final String constantKey41 = StringDecryptKt.decryptString(new byte[]{}, 33);
        public static final String constantKey42 = StringDecryptKt.decryptString(new byte[]{}, 91);
        public static final String constantKey43 = StringDecoder.decryptString(new byte[]{}, 75);
        public static final String constantKey44 = StringDecryptKt.decryptString(new byte[]{}, 172);
        public static final String constantKey45 = StringDecoder.decryptString(new byte[]{}, 161);
        public static final String constantKey46 = StringDecoder.decryptString(new byte[]{}, 88);
        public static final String constantKey47 = StringDecoder.decryptString(new byte[]{}, 213);
        public static final String constantKey48 = StringDecoder.decryptString(new byte[]{}, 48);
        public static final String constantKey49 = StringDecoder.decryptString(new byte[]{}, 145);
        public static final String constantKey50 = StringDecryptKt.decryptString(new byte[]{}, 52);
        public static final String constantKey51 = StringDecoder.decryptString(new byte[]{}, 67);
        public static final String constantKey52 = StringDecoder.decryptString(new byte[]{}, 155);
        public static final String constantKey53 = StringDecryptKt.decryptString(new byte[]{}, 166);
        public static final String constantKey54 = StringDecryptKt.decryptString(new byte[]{}, 181);
        public static final String constantKey55 = StringDecoder.decryptString(new byte[]{}, 156);
        public static final String constantKey56 = StringDecryptKt.decryptString(new byte[]{}, 46);
        public static final String constantKey57 = StringDecryptKt.decryptString(new byte[]{}, 26);
        public static final String constantKey58 = StringDecryptKt.decryptString(new byte[]{}, 135);
        public static final String constantKey59 = StringDecoder.decryptString(new byte[]{}, 37);
        public static final String constantKey60 = StringDecryptKt.decryptString(new byte[]{}, 44);
        public static final String constantKey61 = StringDecryptKt.decryptString(new byte[]{}, 154);
        public static final String constantKey62 = StringDecoder.decryptString(new byte[]{}, 32);
        public static final String constantKey63 = StringDecryptKt.decryptString(new byte[]{}, 27);
        public static final String constantKey64 = StringDecoder.decryptString(new byte[]{}, 196);
        public static final String constantKey65 = StringDecoder.decryptString(new byte[]{}, 185);
        public static final String constantKey66 = StringDecryptKt.decryptString(new byte[]{}, 79);
        public static final String constantKey67 = StringDecryptKt.decryptString(new byte[]{}, 196);
        public static final String constantKey68 = StringDecryptKt.decryptString(new byte[]{}, 247);
        public static final String constantKey69 = StringDecryptKt.decryptString(new byte[]{}, 3);
        public static final String constantKey70 = StringDecoder.decryptString(new byte[]{}, 37);
        public static final String constantKey71 = StringDecoder.decryptString(new byte[]{}, 194);
        public static final String constantKey72 = StringDecryptKt.decryptString(new byte[]{}, 243);
        public static final String constantKey73 = StringDecryptKt.decryptString(new byte[]{}, 108);
        public static final String constantKey74 = StringDecryptKt.decryptString(new byte[]{}, 96);
        public static final String constantKey75 = StringDecoder.decryptString(new byte[]{}, 4);
        public static final String constantKey76 = StringDecoder.decryptString(new byte[]{}, 46);
        public static final String constantKey77 = StringDecoder.decryptString(new byte[]{}, 24);
        public static final String constantKey78 = StringDecoder.decryptString(new byte[]{}, 27);
        public static final String constantKey79 = StringDecryptKt.decryptString(new byte[]{}, 18);
        public static final String constantKey80 = StringDecryptKt.decryptString(new byte[]{}, 87);
        public static final String constantKey81 = StringDecryptKt.decryptString(new byte[]{}, 49);
        public static final String constantKey82 = StringDecoder.decryptString(new byte[]{}, 95);
        public static final String constantKey83 = StringDecoder.decryptString(new byte[]{}, 140);
        /**
         * Unlike the checks in resolveDrawable, which decode again on every lookup, these public
         * static fields are decoded once and can then be read any number of times without another
         * decode call.
         */
        public static final String constantKey84 = StringDecryptKt.decryptString(new byte[]{}, 118);
    }
}
