/*
 * Picks one entry from a JSON config at random, with each entry's chance proportional to its
 * weight, and returns two integers read from that entry. A single static method parses the two
 * arrays and answers the zero- and one-entry cases directly. Otherwise it sums the weights and
 * walks the running totals to find where a random draw lands. Any exception is logged and turned
 * into (-1, -1).
 */
package app.weighted.selection;

import app.util.LogUtils;

import android.util.Pair;

import com.u.boh.StringDecoder;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 加权随机选择器
 * 根据权重数组从配置中选择一个条目，返回其两个整数值
 */
public class WeightedSelector {

    /**
     * 根据权重随机选择一个条目
     * @param params 配置参数 JSON 字符串，包含条目数组和等长的权重数组
     * @return 选中条目的两个整数值组成的 Pair，如果解析失败或没有条目则返回 Pair(-1, -1)
     */
    public static Pair<Integer, Integer> pickWeighted(String params) {
        try {
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 31),
                    StringDecoder.decode(new byte[]{}, 31) + params);
            JSONObject json = new JSONObject(params);
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 246),
                    StringDecoder.decode(new byte[]{}, 198) + json);
            // optJSONArray returns null for a missing or non-array value, so the length check then
            // throws a NullPointerException, which the catch converts into (-1, -1).
            JSONArray entries = json.optJSONArray(StringDecoder.decode(new byte[]{}, 63));
            JSONArray weights = json.optJSONArray(StringDecoder.decode(new byte[]{}, 169));
            if (weights.length() != entries.length()) {
                throw new Exception(StringDecoder.decode(new byte[]{}, 201));
            }
            
            if (entries.length() == 0) {
                return new Pair<>(-1, -1);
            }
            // With exactly one entry its weight is never read, so even a zero weight selects it.
            if (entries.length() == 1) {
                JSONObject entry = entries.getJSONObject(0);
                int id = entry.optInt(StringDecoder.decode(new byte[]{}, 58), -1);
                int type = entry.optInt(StringDecoder.decode(new byte[]{}, 33), -1);
                return new Pair<>(id, type);
            }
            
            // 计算权重总和
            int sum = 0;
            for (int i = 0; i < weights.length(); i++) {
                sum += weights.getInt(i);
            }
            
            // 随机选择
            int r = new Random().nextInt(sum);
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 135),
                    StringDecoder.decode(new byte[]{}, 51) + sum);
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 218),
                    StringDecoder.decode(new byte[]{}, 103) + r);
            // 按累计权重找到随机数落入的条目
            sum = 0;
            for (int i = 0; i < weights.length(); i++) {
                sum += weights.getInt(i);
                if (r < sum) {
                    JSONObject entry = entries.getJSONObject(i);
                    // A missing or non-integer field yields -1 instead of an exception.
                    int id = entry.optInt(StringDecoder.decode(new byte[]{}, 26), -1);
                    int type = entry.optInt(StringDecoder.decode(new byte[]{}, 183), -1);
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 164),
                            StringDecoder.decode(new byte[]{}, 63) + id);
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 1),
                            StringDecoder.decode(new byte[]{}, 139) + type);
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 32),
                            StringDecoder.decode(new byte[]{}, 74) + i);
                    LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 231),
                            StringDecoder.decode(new byte[]{}, 164) + weights.getInt(i));
                    return new Pair<>(id, type);
                }
            }
        } catch (Exception e) {
            LogUtils.debugWithException(StringDecoder.decode(new byte[]{}, 174),
                    StringDecoder.decode(new byte[]{}, 53) + e.getMessage(), e);
        }
        // Only reached through the catch: with a positive sum, the running total at the last index
        // equals that sum and exceeds r, so the loop always returns.
        return new Pair<>(-1, -1);
    }
}
