package app.order.pay;

/** The pay type and attribute a channel stamps on an order (OrderPayInfo.applyStringTable); BasePayChannel implements it. */
public interface StringTable {
    int getPayType();

    int getPayAttribute();
}
