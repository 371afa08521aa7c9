/*
 * Holds one payment order's fields as typed values and converts between them and a flat string
 * map. The map constructor sends each recognised key to its setter and puts every other pair into
 * extras. toMap writes the typed fields back as strings and then adds the extras on top. Some
 * setters have side effects: setStatusCode can replace message, and three String setters turn null
 * into an empty string.
 */
package app.order.pay;

import app.util.codec.StringDecryptKt;
import com.u.boh.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class OrderPayInfo {

    /**
     * These defaults stay for any field that neither the input map nor a caller sets. For example,
     * payChannel stays 1 and rate stays 1.0.
     */
    private int payChannel = 1;
    private int payType = 0;
    /**
     * Only applyStringTable assigns this value. Neither the map constructor nor any setter changes
     * it, so it stays -1 until a StringTable is applied.
     */
    private int payAttribute = -1;
    private String notifyUrl = "";
    private int payMode = 0;
    private String orderId = "";
    private String productName = "";
    /**
     * Starts at -4, which is outside the -1..-3 range that setStatusCode reacts to, so a new
     * object has no status-derived message.
     */
    private int statusCode = -4;
    private String orderTitle = "";
    private String message = "";
    private String extra = "";
    private int amount = 0;
    private float unitPrice = 0.0f;
    private float rate = 1.0f;
    private String currency = "";
    private String returnUrl = "";
    /**
     * Collects map pairs the constructor does not recognise, plus putExtra calls. getExtras
     * returns this same map, so changes made through it show up in toMap.
     */
    private HashMap<String, String> extras = new HashMap<>();
    private String name = "";
    private String tag = "";
    private String status = "";
    private String code = "";
    private int ownerId = -1;
    private String channel = "";
    private int flag = 0;
    private int errorCode = 0;

    public OrderPayInfo() {
    }

    /**
     * A null key or a null value is skipped. Numeric fields go through Integer.parseInt or
     * Float.parseFloat, so a non-numeric value such as "abc" throws NumberFormatException and ends
     * construction.
     */
    public OrderPayInfo(HashMap<String, String> dataMap) {
        for (Map.Entry<String, String> entry : dataMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key == null || value == null) {
                continue;
            }
            // HashMap iteration order is unspecified. When both the status-code key and the
            // message key are present, the final message depends on which one is visited last: a
            // status of -1 visited after the message overwrites it.
            if (key.equals(StringDecryptKt.decrypt(new byte[]{}, 112))) {
                setStatusCode(Integer.parseInt(value));
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 231))) {
                setOrderId(value);
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 172))) {
                setProductName(value);
            } else if (key.equals(StringDecryptKt.decrypt(new byte[]{}, 60))) {
                setOrderTitle(value);
            } else if (key.equals(StringDecryptKt.decrypt(new byte[]{}, 136))) {
                setMessage(value);
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 146))) {
                setAmount(Integer.parseInt(value));
            } else if (key.equals(StringDecryptKt.decrypt(new byte[]{}, 247))) {
                setUnitPrice(Float.parseFloat(value));
            } else if (key.equals(StringDecryptKt.decrypt(new byte[]{}, 104))) {
                setRate(Float.parseFloat(value));
            } else if (key.equals(StringDecryptKt.decrypt(new byte[]{}, 75))) {
                setCurrency(value);
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 107))) {
                setPayMode(Integer.parseInt(value));
            } else if (key.equals(StringDecryptKt.decrypt(new byte[]{}, 51))) {
                setPayChannel(Integer.parseInt(value));
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 116))) {
                setPayType(Integer.parseInt(value));
            } else if (key.equals(StringDecryptKt.decrypt(new byte[]{}, 188))) {
                setNotifyUrl(value);
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 115))) {
                setReturnUrl(value);
            } else if (key.equals(StringDecryptKt.decrypt(new byte[]{}, 132))) {
                setExtra(value);
            } else {
                putExtra(key, value);
            }
        }
    }

    /**
     * Double-brace initialisation builds an anonymous HashMap subclass that keeps a reference to
     * info. String.valueOf turns a null String field into the text "null", while entries taken
     * directly from a getter, such as productName, store null itself.
     */
    public static HashMap<String, String> toMap( final OrderPayInfo info) {
        HashMap<String, String> baseMap = new HashMap<String, String>() {{
            put(StringDecryptKt.decrypt(new byte[]{}, 254), String.valueOf(info.getPayChannel()));
            put(StringDecoder.decode(new byte[]{}, 45), String.valueOf(info.getPayType()));
            put(StringDecryptKt.decrypt(new byte[]{}, 3), String.valueOf(info.getPayAttribute()));
            put(StringDecryptKt.decrypt(new byte[]{}, 163), String.valueOf(info.getNotifyUrl()));
            put(StringDecoder.decode(new byte[]{}, 48), String.valueOf(info.getPayMode()));
            put(StringDecryptKt.decrypt(new byte[]{}, 239), String.valueOf(info.getOrderId()));
            put(StringDecoder.decode(new byte[]{}, 39), info.getProductName());
            put(StringDecryptKt.decrypt(new byte[]{}, 16), String.valueOf(info.getStatusCode()));
            put(StringDecryptKt.decrypt(new byte[]{}, 95), info.getOrderTitle());
            put(StringDecryptKt.decrypt(new byte[]{}, 231), String.valueOf(info.getMessage()));
            put(StringDecoder.decode(new byte[]{}, 112), info.getExtra());
            put(StringDecryptKt.decrypt(new byte[]{}, 147), String.valueOf(info.getAmount()));
            put(StringDecoder.decode(new byte[]{}, 118), String.valueOf(info.getUnitPrice()));
            put(StringDecryptKt.decrypt(new byte[]{}, 121), String.valueOf(info.getRate()));
            put(StringDecoder.decode(new byte[]{}, 150), info.getCurrency());
            put(StringDecoder.decode(new byte[]{}, 208), info.getReturnUrl());
        }};
        // Extras are copied after the fixed entries, so an extra whose key equals one of those
        // keys replaces the typed value. Empty or null keys and null values are left out.
        for (Map.Entry<String, String> entry : info.getExtras().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key != null && !key.equals("") && value != null) {
                baseMap.put(key, value);
            }
        }

        return baseMap;
    }

    public int getAmount() {
        return amount;
    }

    public String getMessage() {
        return message;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setUnitPrice(float unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * HashMap.put replaces any earlier value for the same key. Unlike the constructor, this method
     * makes no null check.
     */
    public void putExtra(String key, String value) {
        extras.put(key, value);
    }

    /**
     * Null becomes an empty string here, as in setExtra and setOrderTitle. The other String
     * setters store null unchanged.
     */
    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getPayType() {
        return payType;
    }

    /**
     * Codes -1, -2 and -3 each replace message with a fixed decoded text. Any other code,
     * including 0 or -4, leaves message as it was.
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
        switch (statusCode) {
            case -1:
                message = StringDecryptKt.decrypt(new byte[]{}, 216);
                break;
            case -2:
                message = StringDecryptKt.decrypt(new byte[]{}, 40);
                break;
            case -3:
                message = StringDecryptKt.decrypt(new byte[]{}, 169);
                break;
            default:
                break;
        }
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setExtra(String extra) {
        this.extra = extra == null ? "" : extra;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    /**
     * Copies payType through its setter and sets payAttribute directly. This is the only place
     * payAttribute changes.
     */
    public void applyStringTable(StringTable stringTable) {
        setPayType(stringTable.getPayType());
        payAttribute = stringTable.getPayAttribute();
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public float getRate() {
        return rate;
    }

    public float getUnitPrice() {
        return unitPrice;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public int getPayAttribute() {
        return payAttribute;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle == null ? "" : orderTitle;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getExtra() {
        return extra;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /** The pay result is the status code: 0 paid, -1..-3 the failures setStatusCode names. */
    public int getResultCode() {
        return statusCode;
    }

    /**
     * Goes through setStatusCode, so the same message replacement for -1..-3 happens here as well.
     */
    public void setResultCode(int resultCode) {
        setStatusCode(resultCode);
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * errorCode is kept separate from statusCode: it never affects message, and toMap does not
     * write it.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
