/*
 * Builds an in-memory configuration from a JSON payload read either from a bundled asset or from
 * the text of an XML element in the app's files directory, with load trying the asset first.
 * parseConfig fills three per-instance lists: groups of items, named rules and weighted value
 * lists. The lookup methods join them: a rule names a weighted list, and that list's values are
 * matched against item URLs across all groups. A nested JSON string from the payload is kept in
 * the static rawJson, which every instance shares and every static getter parses again on each
 * call. Most static getters keep their last value in static fields, so they return the previous
 * result while rawJson is empty or unparseable.
 */
package app.config2;

import app.util.JsonUtil;
import app.util.LogUtils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.u.boh.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class RemoteConfig {

    /**
     * Filled by parseGroups; only groups whose JSON carries the items key are kept.
     */
    private final GroupList groups = new GroupList();
    private final RuleList rules = new RuleList();
    private final WeightedList weightedLists = new WeightedList();
    /**
     * Static, so the last payload parsed by any instance decides what every static getter reads.
     */
    private static String rawJson = "";
    /**
     * True only when the payload has the flag key with integer value 1; load uses it to decide
     * whether the asset config is kept.
     */
    private boolean enabled = false;
    /**
     * The cached fields hold the last value read by the matching static getter and start at 0, or
     * at the empty string for the tag. That is what those getters return before any payload is
     * parsed.
     */
    private static int cachedVersion = 0;
    private static int cachedMinCount = 0;
    private static int cachedMaxCount = 0;
    private static int cachedBatchSize = 0;
    private static int cachedTimeoutMs = 0;
    /**
     * Set by fromJson to the full payload, and only after it was accepted.
     */
    private String rawText;
    /**
     * Default server URL, replaced when the payload carries its own value.
     */
    private String serverUrl = StringDecoder.decryptString(new byte[]{},
            227);
    private String backupUrl = "";
    /**
     * Stays null when the payload lacks the key.
     */
    private String configKey;
    private static String cachedTag = "";
    private static int cachedLimit = 0;
    private static int cachedDelay = 0;
    private static int cachedRetries = 0;

    /**
     * Reads the text of the first matching element from an XML file in the app's files directory.
     *
     * @return the element's text, or null if it is missing or unreadable
     */
    private static String readCachedXml(@NonNull Context context) {
        // The file name comes from StringDecoder and is joined to the files directory with the
        // platform separator.
        String filePath = context.getFilesDir().getAbsolutePath() + File.separator +
                StringDecoder.decryptString(new byte[]{}, 180);
        File file = new File(filePath);
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try {
            // Rejecting DOCTYPE declarations stops the parser from reading inline DTDs and their
            // entity declarations. If the feature is unsupported, parsing goes on without it.
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
            // the platform parser may not support this feature
        }
        try {
            FileInputStream fis = new FileInputStream(file);
            DocumentBuilder builder = dbf.newDocumentBuilder();
            Document document = builder.parse(fis);
            // Only the first element with the given tag under the root counts. Its full text
            // content, including nested text, becomes the payload that load hands to fromJson.
            NodeList propertyList =
                    document.getDocumentElement().getElementsByTagName(StringDecoder.decode(new byte[]{}, 83));
            Element rootElement = (Element) propertyList.item(0);
            if (rootElement == null) {
                return null;
            }
            return rootElement.getTextContent();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses rawJson again on every call, and optInt yields 0 when the key is absent. On an empty
     * rawJson or a parse failure the previous cachedVersion is returned, so a value survives until
     * a later payload overwrites it.
     */
    public static int getVersion() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject obj = new JSONObject(rawJson);
                cachedVersion = obj.optInt(StringDecoder.decryptString(new byte[]{}, 253));
                LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 44),
                        StringDecoder.decryptString(new byte[]{}, 115) + cachedVersion);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cachedVersion;
    }

    /**
     * Returns true only when the groups, rules and weighted arrays are all present and non-empty;
     * the scalar fields are optional. Fields are assigned in order, so a JSONException part way
     * through keeps what was already stored and skips the rest. A non-integer flag is one example.
     * When an array key is missing, the && short-circuit skips that parser and leaves its list
     * untouched.
     */
    private boolean parseConfig(String payload) {
        boolean result = true;
        boolean editions = false;
        boolean rules = false;
        boolean weighted = false;
        try {
            JSONObject root = new JSONObject(payload);

            // Each flag combines the has-check with the parser's result. The parsers report true
            // for any non-empty array, even if no element was kept.
            editions = root.has(StringDecoder.decryptString(new byte[]{}, 32)) &&
                    parseGroups(root.getJSONArray(StringDecoder.decryptString(new byte[]{}, 245)));
            rules = root.has(StringDecoder.decode(new byte[]{}, 4)) && parseRules(root.getJSONArray(StringDecoder.decode(new byte[]{}, 104)));
            weighted = root.has(StringDecoder.decode(new byte[]{}, 81)) &&
                    parseWeightedLists(root.getJSONArray(StringDecoder.decode(new byte[]{}, 39)));
            if (root.has(StringDecoder.decode(new byte[]{}, 61))) {
                enabled = root.getInt(StringDecoder.decode(new byte[]{}, 51)) == 1;
            }
            if (root.has(StringDecoder.decode(new byte[]{}, 73))) {
                serverUrl = root.getString(StringDecoder.decryptString(new byte[]{}, 98));
            }
            if (root.has(StringDecoder.decode(new byte[]{}, 144))) {
                backupUrl = root.getString(StringDecoder.decode(new byte[]{}, 213));
            }
            if (root.has(StringDecoder.decode(new byte[]{}, 195))) {
                configKey = root.getString(StringDecoder.decryptString(new byte[]{}, 43));
            }
            // The value under this key is itself a JSON string, and rawJson takes a string field
            // from the object it encodes. This write to the static field comes before the check at
            // the end, so a payload that fromJson later rejects still replaces rawJson for all
            // instances.
            if (root.has(StringDecoder.decode(new byte[]{}, 81))) {
                String config = root.getString(StringDecoder.decryptString(new byte[]{}, 73));
                if (!TextUtils.isEmpty(config)) {
                    JSONObject json = new JSONObject(config);
                    rawJson = json.optString(StringDecoder.decode(new byte[]{}, 170));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Example: groups and rules are present but the weighted array is empty, so weighted is
        // false and fromJson returns null.
        if (!editions || !rules || !weighted) {
            result = false;
        }
        return result;
    }

    /**
     * Same pattern as getVersion, caching into cachedMinCount.
     */
    public static int getMinCount() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject obj = new JSONObject(rawJson);
                cachedMinCount = obj.optInt(StringDecoder.decryptString(new byte[]{}, 90));
                LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 92),
                        StringDecoder.decryptString(new byte[]{}, 35) + cachedMinCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cachedMinCount;
    }

    /**
     * Unlike the caching getters, this one keeps the count in a local, so an empty or unparseable
     * rawJson gives 0 rather than the last value.
     */
    public static int getCountFromJson() {
        int count = 0;
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject obj = new JSONObject(rawJson);
                count = obj.optInt(StringDecoder.decode(new byte[]{}, 152));
                LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 80),
                        StringDecoder.decryptString(new byte[]{}, 199) + count);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return count;
    }

    /**
     * optString yields an empty string for a missing key, and that empty string then replaces the
     * cached tag.
     */
    public static String getTag() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject obj = new JSONObject(rawJson);
                cachedTag = obj.optString(StringDecoder.decode(new byte[]{}, 32));
                LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 36),
                        StringDecoder.decode(new byte[]{}, 21) + cachedTag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cachedTag;
    }

    /**
     * Caches into cachedLimit with the same re-parse-on-every-call pattern.
     */
    public static int getMinCountValue() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject obj = new JSONObject(rawJson);
                cachedLimit = obj.optInt(StringDecoder.decode(new byte[]{}, 127));
                LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 87),
                        StringDecoder.decryptString(new byte[]{}, 98) + cachedLimit);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cachedLimit;
    }

    /**
     * Caches into cachedBatchSize with the same pattern.
     */
    public static int getBatchSize() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject obj = new JSONObject(rawJson);
                cachedBatchSize = obj.optInt(StringDecoder.decryptString(new byte[]{}, 71));
                LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 55),
                        StringDecoder.decryptString(new byte[]{}, 83) + cachedBatchSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cachedBatchSize;
    }

    /**
     * Stores its value in cachedTimeoutMs and returns that field.
     */
    public static int getDelay() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject obj = new JSONObject(rawJson);
                cachedTimeoutMs = obj.optInt(StringDecoder.decode(new byte[]{}, 235));
                LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 19),
                        StringDecoder.decode(new byte[]{}, 15) + cachedTimeoutMs);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cachedTimeoutMs;
    }

    /**
     * Stores its value in cachedDelay and returns that field.
     */
    public static int getRetries() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject obj = new JSONObject(rawJson);
                cachedDelay = obj.optInt(StringDecoder.decryptString(new byte[]{}, 94));
                LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 253),
                        StringDecoder.decode(new byte[]{}, 112) + cachedMinCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cachedDelay;
    }

    /**
     * Lists the asset root first, so a missing file gives null instead of an IOException from
     * open. The file is read into a buffer sized by available() and decoded as UTF-8.
     */
    private static String readAssetConfig(@NonNull Context context) {
        String name = StringDecoder.decode(new byte[]{}, 197);
        boolean check = false;
        try {
            String[] fileList = context.getAssets().list("");
            if (fileList != null) {
                for (String file : fileList) {
                    if (file.equals(name)) {
                        check = true;
                        break;
                    }
                }
            }
            if (check) {
                InputStream inputStream = context.getAssets().open(name);
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                return new String(buffer, StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Clears the previous lists first, so a second parse replaces them rather than appending.
     * Elements that are not JSON objects are logged and skipped. The result is true whenever the
     * array is non-empty, even if every element failed.
     */
    private boolean parseWeightedLists(JSONArray val) {
        boolean result = false;
        weightedLists.clear();
        for (int i = 0; i < val.length(); i++) {
            try {
                Weighted list = new Weighted();
                if (list.parse(val.getJSONObject(i))) {
                    weightedLists.add(list);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (val.length() > 0) {
            result = true;
        }
        return result;
    }

    /**
     * Caches into cachedMaxCount with the same pattern.
     */
    public static int getMaxCount() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject obj = new JSONObject(rawJson);
                cachedMaxCount = obj.optInt(StringDecoder.decode(new byte[]{}, 253));
                LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 121),
                        StringDecoder.decryptString(new byte[]{}, 193) + cachedMaxCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cachedMaxCount;
    }

    /**
     * Same clear-then-fill pattern as parseWeightedLists. Rule.parse always returns true, so every
     * object element is kept.
     */
    private boolean parseRules(JSONArray array) {
        boolean result = false;
        rules.clear();
        for (int i = 0; i < array.length(); i++) {
            try {
                Rule rule = new Rule();
                if (rule.parse(array.getJSONObject(i))) {
                    rules.add(rule);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (array.length() > 0) {
            result = true;
        }
        return result;
    }

    /**
     * Groups whose parse returns false, meaning those without the items key, are left out, but a
     * non-empty array still counts as success.
     */
    private boolean parseGroups(JSONArray array) {
        boolean result = false;
        groups.clear();
        for (int i = 0; i < array.length(); i++) {
            try {
                Group newGroup = new Group();
                if (newGroup.parse(array.getJSONObject(i))) {
                    groups.add(newGroup);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (array.length() > 0) {
            result = true;
        }
        return result;
    }

    /**
     * Stores its value in cachedRetries and returns that field.
     */
    public static int getTimeoutMs() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject obj = new JSONObject(rawJson);
                cachedRetries = obj.optInt(StringDecoder.decode(new byte[]{}, 53));
                LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 173),
                        StringDecoder.decryptString(new byte[]{}, 45) + cachedRetries);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cachedRetries;
    }

    /**
     * Null or empty input, and any payload that parseConfig rejects, give null. rawText is set
     * only for accepted payloads.
     */
    public static RemoteConfig fromJson(String raw) {
        RemoteConfig config;
        if (TextUtils.isEmpty(raw)) {
            config = null;
        } else {
            config = new RemoteConfig();
            if (!config.parseConfig(raw)) {
                config = null;
            } else {
                config.rawText = raw;
            }
        }
        return config;
    }

    /**
     * Like getCountFromJson, returns 0 when rawJson is empty or fails to parse.
     */
    public static int getSampleCount() {
        int batch = 0;
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject obj = new JSONObject(rawJson);
                batch = obj.optInt(StringDecoder.decode(new byte[]{}, 61));
                LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 215),
                        StringDecoder.decryptString(new byte[]{}, 28) + batch);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return batch;
    }

    /*
     * Prefers the asset config when it is enabled; otherwise falls back to the cached XML config
     * and, failing that, to whatever the asset config gave.
     */
    public static RemoteConfig load(@NonNull Context context) {
        // Example: an asset config whose flag is 0 parses but is not enabled, so the XML config is
        // tried. If that yields null, the disabled asset config is still returned. When both reads
        // yield null, the result is null.
        RemoteConfig config = RemoteConfig.fromJson(readAssetConfig(context));
        if (config == null || !config.enabled) {
            RemoteConfig cached = RemoteConfig.fromJson(readCachedXml(context));
            return cached != null
                    ? cached
                    : config;
        }
        return config;
    }

    /**
     * Looks up the rule, then the weighted list named by the rule's defaultValue field, then
     * searches every non-null group for each value by item URL. One entry is added per value and
     * group pair, and it is null where the group has no match: 2 values and 3 groups give 6
     * entries. Callers must skip the nulls, as the filter methods do. An unknown rule or list
     * gives an empty list.
     */
    public ArrayList<RemoteConfig.Item> collectItems(String ruleName) {
        ArrayList<Item> filtered = new ArrayList<>();
        Rule rule = rules.findRuleByName(ruleName);
        if (rule == null) {
            return filtered;
        }
        Weighted weighted = weightedLists.findWeightedByName(Rule.valueOf(rule));
        if (weighted == null) {
            return filtered;
        }
        int i = 0;
        while (i < Weighted.valuesOf(weighted).size()) {
            int j = 0;
            while (j < groups.size()) {
                if (groups.get(j) != null) {
                    Item item =
                            groups.get(j).findItemByKey((String) Weighted.valuesOf(weighted).get(i));
                    filtered.add(item);
                }
                j++;
            }
            i++;
        }
        return filtered;
    }

    public String getConfigKey() {
        return this.configKey;
    }

    public WeightedList getWeightedLists() {
        return this.weightedLists;
    }

    public String getBackupUrl() {
        return this.backupUrl;
    }

    /**
     * Returns null when the rule is unknown, the roll fails, the list is missing, or no group has
     * an item whose URL matches the chosen value. Math.random()*100 lies in [0,100), so a weight
     * of 100 (the parse fallback) always passes, while a weight of 0 passes only on an exact 0
     * roll.
     */
    public Item pickItem(String ruleName) {
        Rule rule = rules.findRuleByName(ruleName);
        if (rule == null) {
            return null;
        }
        // The rule's weight is the percentage chance that anything is picked at all
        if (Rule.weightOf(rule) >= Math.random() * 100.0) {
            Weighted weighted =
                    weightedLists.findWeightedByName(Rule.valueOf(rule));
            if (weighted == null) {
                return null;
            }
            int weightSum = 0;
            int randomIndex = 0;
            // Weighted random choice of the value index; index 0 otherwise
            if (Rule.valueOf(rule).contains(StringDecoder.decode(new byte[]{}, 84)) && Weighted.weightsOf(weighted).size() > 0) {
                // This loop runs only when the rule's defaultValue contains a marker string from
                // StringDecoder and weights exist. Example: weights [1, 3] sum to 4; a roll of 2.5
                // passes the running total 1, then reaches 4 at index 1. A sum of 0 makes the roll
                // 0, so index 0 is chosen.
                for (int i = 0; i < Weighted.weightsOf(weighted).size(); i++) {
                    weightSum += (Integer) Weighted.weightsOf(weighted).get(i);
                }
                double randomValue = Math.random() * ((double) weightSum);
                int weightPart = 0;
                int i2 = 0;
                while (true) {
                    if (i2 < Weighted.weightsOf(weighted).size()
                    ) {
                        weightPart += (Integer) Weighted.weightsOf(weighted).get(i2);
                        if (((double) weightPart) >= randomValue) {
                            randomIndex = i2;
                            break;
                        }
                        i2++;
                    } else {
                        break;
                    }
                }
            }
            // The size check returns null when the index, taken from a weights list longer than
            // the values list, is out of range for the values.
            if (Weighted.valuesOf(weighted).size() > randomIndex) {
                String selectedName = (String) Weighted.valuesOf(weighted).get(randomIndex);
                // Groups are searched in order, and the first item whose URL matches, ignoring
                // case, wins.
                for (int j = 0; j < groups.size(); j++) {
                    Item item = groups.get(j) != null ? groups.get(j).findItemByKey(selectedName) : null;
                    if (item != null) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    public GroupList getGroups() {
        return this.groups;
    }

    /**
     * Compares group names case-sensitively, unlike findItem. The first matching group decides
     * even if it has no matching items, and items there are matched on their type field. Returns
     * null, not an empty list, when no group matches.
     */
    public ArrayList<Item> findGroupItems(String groupName, String itemName) {
        if (groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i) != null && Group.nameOf(groups.get(i)).equals(groupName)) {
                    return groups.get(i).findItemsById(itemName);
                }
            }
        }
        return null;
    }

    public String getRawText() {
        return this.rawText;
    }

    public String getServerUrl() {
        return this.serverUrl;
    }

    /**
     * Blank names return null. The group name is matched through toLowerCase on both sides; within
     * the group, the item's id field is matched because Item.nameOf returns id.
     */
    public Item findItem(String groupName, String itemName) {
        if (groups.size() > 0 && !TextUtils.isEmpty(groupName) && !TextUtils.isEmpty(itemName)) {
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i) != null && Group.nameOf(groups.get(i)).toLowerCase().equals(groupName.toLowerCase())) {
                    return groups.get(i).findItemByName(itemName);
                }
            }
        }
        return null;
    }

    public RuleList getRules() {
        return this.rules;
    }

    /**
     * Returns the static value, so it reflects the last payload parsed by any instance.
     */
    public String getRawJson() {
        return rawJson;
    }

    /**
     * Drops the null slots from collectItems and keeps the items whose label, the name of the
     * group they came from, equals type ignoring case.
     */
    public ArrayList<Item> filterByType(String ruleName, String type) {
        ArrayList<Item> items = collectItems(ruleName);
        ArrayList<Item> filtered = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && Item.labelOf(items.get(i)).equalsIgnoreCase(type)) {
                filtered.add(items.get(i));
            }
        }
        return filtered;
    }

    /**
     * Also requires the item's type field to equal id, ignoring case.
     */
    public ArrayList<Item> filterByTypeAndName(String ruleName, String type, String id) {
        ArrayList<Item> items = collectItems(ruleName);
        ArrayList<Item> filtered = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && Item.labelOf(items.get(i)).equalsIgnoreCase(type) && Item.typeOf(items.get(i)).equalsIgnoreCase(id)) {
                filtered.add(items.get(i));
            }
        }
        return filtered;
    }

    /**
     * One entry of a group's items array. label is not read from JSON; Group.parseItems sets it to
     * the group name before parse runs.
     */
    public static class Item {
        private String label;
        private String name;
        private String type;
        private String kind;
        private String id;
        private String url;
        private int weight;
        private int maxAge;

        /**
         * Returns the id field, so lookups through nameOf compare ids.
         */
        public static String nameOf(Item instance) {
            return instance.id;
        }

        public static String labelOf(Item instance) {
            return instance.label;
        }

        public static String setLabel(Item instance, String value) {
            return instance.label = value;
        }

        public static String typeOf(Item instance) {
            return instance.type;
        }

        public static String urlOf(Item instance) {
            return instance.url;
        }

        public String getType() {
            return this.type;
        }

        public String getUrl() {
            return this.url;
        }

        public int getWeight() {
            return this.weight;
        }

        public String getId() {
            return this.id;
        }

        /**
         * The fallbacks passed to JsonUtil are empty strings for text and -1 for weight and
         * maxAge. Always returns true, so every object element is kept.
         */
        public boolean parse(JSONObject obj) {
            this.id = JsonUtil.optString(obj, StringDecoder.decryptString(new byte[]{}, 26), "");
            this.type = JsonUtil.optString(obj, StringDecoder.decryptString(new byte[]{}, 60), "");
            this.name = JsonUtil.optString(obj, StringDecoder.decryptString(new byte[]{}, 103), "");
            this.url = JsonUtil.optString(obj, StringDecoder.decode(new byte[]{}, 16), "");
            this.weight = JsonUtil.optInt(obj, StringDecoder.decode(new byte[]{}, 53), -1);
            this.maxAge = JsonUtil.optInt(obj, StringDecoder.decode(new byte[]{}, 28), -1);
            this.kind = JsonUtil.optString(obj, StringDecoder.decryptString(new byte[]{}, 215), "");
            return true;
        }

        public String getKind() {
            return this.kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public int getMaxAge() {
            return this.maxAge;
        }

        public String getLabel() {
            return this.label;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * A named list of values with optional parallel integer weights; pickItem applies weights[i]
     * to values[i].
     */
    public static class Weighted {
        private final ArrayList<Integer> weights = new ArrayList<>();
        private final ArrayList<String> values = new ArrayList<>();
        private String name;

        /**
         * Raw ArrayList, so callers cast the elements, as pickItem does with Integer and String.
         */
        public static ArrayList weightsOf(Weighted instance) {
            return instance.weights;
        }

        public static ArrayList valuesOf(Weighted instance) {
            return instance.values;
        }

        public static String nameOf(Weighted instance) {
            return instance.name;
        }

        public String getName() {
            return this.name;
        }

        public ArrayList<String> getValues() {
            return this.values;
        }

        public ArrayList<Integer> getWeights() {
            return this.weights;
        }

        /**
         * A missing or malformed values array is logged and leaves values empty or partly filled,
         * and weights are then not read. The method still returns true. Calling parse twice on one
         * instance appends to both lists, because they are never cleared.
         */
        public boolean parse(JSONObject obj) {
            this.name = JsonUtil.optString(obj,
                    StringDecoder.decryptString(new byte[]{}, 194), "");
            try {
                JSONArray valuesArray = obj.getJSONArray(StringDecoder.decode(new byte[]{61, 84, 50, 76}, 119));
                for (int i = 0; i < valuesArray.length(); i++) {
                    this.values.add(valuesArray.getString(i));
                }
                if (obj.has(StringDecoder.decode(new byte[]{}, 31))) {
                    JSONArray weightsArray = obj.getJSONArray(StringDecoder.decryptString(new byte[]{}, 64));
                    for (int i2 = 0; i2 < weightsArray.length(); i2++) {
                        this.weights.add(weightsArray.getInt(i2));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing RemoteConfig.
     */
    public class RuleList extends ArrayList<Rule> {
        /**
         * Ignores case; with duplicate names the first in payload order wins. A null name never
         * matches.
         */
        public Rule findRuleByName(String name) {
            for (int i = 0; i < size(); i++) {
                Rule rule = get(i);
                if (Rule.nameOf(rule).equalsIgnoreCase(name)) {
                    return rule;
                }
            }
            return null;
        }
    }

    /**
     * Holds a name, a default value that names a weighted list, a percentage weight and an
     * optional split list of values. variants flattens these, plus any extras, into one string map
     * for getVariant.
     */
    public static class Rule {
        private final HashMap<String, String> variants = new HashMap<>();
        private HashMap<String, String> extras = null;
        private String type;
        private String name;
        private String[] values = null;
        private int weight;
        private String defaultValue;

        public static String nameOf(Rule instance) {
            return instance.name;
        }

        public static String valueOf(Rule instance) {
            return instance.defaultValue;
        }

        public static int weightOf(Rule instance) {
            return instance.weight;
        }

        public String getType() {
            return this.type;
        }

        /**
         * The weight falls back to 100 in the JsonUtil call, which makes pickItem always pass its
         * roll.
         */
        public boolean parse(JSONObject obj) {
            this.name = JsonUtil.optString(obj,
                    StringDecoder.decryptString(new byte[]{}, 196), "");
            this.type = JsonUtil.optString(obj,
                    StringDecoder.decryptString(new byte[]{}, 99), "");
            this.defaultValue = JsonUtil.optString(obj,
                    StringDecoder.decryptString(new byte[]{}, 207), "");
            this.weight = JsonUtil.optInt(obj,
                    StringDecoder.decryptString(new byte[]{}, 218), 100);
            String valuesString = JsonUtil.optString(obj,
                    StringDecoder.decryptString(new byte[]{}, 23), "");
            if (!TextUtils.isEmpty(valuesString)) {
                // String.split takes a regular expression, so the separator from StringDecoder is
                // read as a pattern.
                this.values = valuesString.split(StringDecoder.decode(new byte[]{}, 66));
            }
            this.variants.put(StringDecoder.decode(new byte[]{}, 216), this.name);
            this.variants.put(StringDecoder.decryptString(new byte[]{}, 240), this.type);
            this.variants.put(StringDecoder.decode(new byte[]{}, 105),
                    this.defaultValue);
            this.variants.put(StringDecoder.decode(new byte[]{}, 42),
                    this.weight + "");
            // Each value is followed by a separator, and substring then drops the final character
            // of the joined text.
            String valueCombined = "";
            if (this.values != null) {
                String[] strArr = this.values;
                for (String value : strArr) {
                    valueCombined = valueCombined + value;
                    valueCombined = valueCombined + StringDecoder.decode(new byte[]{}, 133);
                }
                this.variants.put(StringDecoder.decode(new byte[]{},
                        161), valueCombined.substring(0, valueCombined.length() - 1));
            }
            // Extras are written after the fixed keys, so an extra with the same key overwrites
            // the name, type, default, weight or values entry in variants. A failure part way
            // through leaves extras partly filled.
            if (obj.has(StringDecoder.decode(new byte[]{}, 220))) {
                try {
                    this.extras = new HashMap<>();
                    JSONObject variantsObj = obj.getJSONObject(StringDecoder.decode(new byte[]{}, 171));
                    JSONArray namesArray = variantsObj.names();
                    if (namesArray != null) {
                        for (int i = 0; i < namesArray.length(); i++) {
                            this.extras.put(namesArray.getString(i), variantsObj.getString(namesArray.getString(i)));
                            this.variants.put(namesArray.getString(i), variantsObj.getString(namesArray.getString(i)));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        /**
         * Absent keys give an empty string rather than null.
         */
        public String getVariant(String key) {
            String variant;
            if (this.variants.containsKey(key)) {
                variant = this.variants.get(key);
            } else {
                variant = "";
            }
            return variant;
        }

        public String getName() {
            return this.name;
        }

        public HashMap<String, String> getExtras() {
            return this.extras;
        }

        public int getWeight() {
            return this.weight;
        }

        /**
         * Returns the first split value when values exist; otherwise returns the defaultValue
         * field, which valueOf returns in every case.
         */
        public String getDefaultValue() {
            if (this.values == null || this.values.length <= 0) {
                return this.defaultValue;
            }
            return this.values[0];
        }
    }

    /**
     * A named collection of items. parse must run before any lookup, because items starts empty.
     */
    public static class Group {
        private final ArrayList<Item> items = new ArrayList<>();
        private String groupName;
        private String kind;
        private String id;

        public static String nameOf(Group instance) {
            return instance.groupName;
        }

        public String getId() {
            return this.id;
        }

        /**
         * Each item gets the group name as its label, so groupName must be set first, as parse
         * does. Elements that are not objects are skipped.
         */
        public void parseItems(JSONArray array) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    Item item = new Item();
                    Item.setLabel(item, groupName);
                    if (item.parse(array.getJSONObject(i))) {
                        items.add(item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        public ArrayList<Item> getItems() {
            return this.items;
        }

        /**
         * Returns false when the items key is absent, which makes parseGroups drop the group. A
         * malformed items array still returns true with whatever items were read.
         */
        public boolean parse(JSONObject obj) {
            this.groupName = JsonUtil.optString(obj,
                    StringDecoder.decode(new byte[]{}, 242), "");
            this.kind = JsonUtil.optString(obj,
                    StringDecoder.decode(new byte[]{}, 56), "");
            this.id = JsonUtil.optString(obj,
                    StringDecoder.decode(new byte[]{}, 213), "");
            if (obj.has(StringDecoder.decode(new byte[]{}, 136))) {
                try {
                    parseItems(obj.getJSONArray(StringDecoder.decode(new byte[]{}, 135)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        }

        /**
         * Matches the item's type field, ignoring case; an empty id gives an empty list.
         */
        public ArrayList<Item> findItemsById(String id) {
            ArrayList<Item> filtered = new ArrayList<>();
            if (!TextUtils.isEmpty(id)) {
                for (int i = 0; i < items.size(); i++) {
                    Item item = items.get(i);
                    if (Item.typeOf(item).equalsIgnoreCase(id)) {
                        filtered.add(item);
                    }
                }
            }
            return filtered;
        }

        /**
         * Compares the given value with each item's id field through Item.nameOf, ignoring case;
         * the first match wins.
         */
        public Item findItemByName(String type) {
            if (items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    Item item = items.get(i);
                    if (Item.nameOf(item).equalsIgnoreCase(type)) {
                        return item;
                    }
                }
            }
            return null;
        }

        public String getKind() {
            return this.kind;
        }

        public String getGroupName() {
            return this.groupName;
        }

        /**
         * Matches on the item's url field, ignoring case. This is how weighted values in
         * collectItems and pickItem resolve to items.
         */
        public Item findItemByKey(String value) {
            if (items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    Item item = items.get(i);
                    if (Item.urlOf(item).equalsIgnoreCase(value)) {
                        return item;
                    }
                }
            }
            return null;
        }

        /**
         * Same match as findItemsById, but returns only the first hit, or null.
         */
        public Item findFirstById(String id) {
            for (int i = 0; i < items.size(); i++) {
                Item item2 = items.get(i);
                if (Item.typeOf(item2).equalsIgnoreCase(id)) {
                    return item2;
                }
            }
            return null;
        }
    }

    public static class GroupList extends ArrayList<Group> {
        /**
         * Matches on the group name, ignoring case, and returns the first hit.
         */
        public Group findGroupById(String name) {
            for (int i = 0; i < size(); i++) {
                Group group = get(i);
                if (Group.nameOf(group).equalsIgnoreCase(name)) {
                    return group;
                }
            }
            return null;
        }
    }

    public static class WeightedList extends ArrayList<Weighted> {
        /**
         * Ignores case. When a rule's defaultValue names no list, collectItems returns an empty
         * list and pickItem returns null.
         */
        public Weighted findWeightedByName(String name) {
            for (int i = 0; i < size(); i++) {
                Weighted item = get(i);
                if (Weighted.nameOf(item).equalsIgnoreCase(name)) {
                    return item;
                }
            }
            return null;
        }
    }
}
