// Stand-in for the CSJ (Pangle) SDK's proto Bridge: an object the SDK calls by type code with a value
// set, and whose own values it reads.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int type, ValueSet args, Class<T> valueType);

    ValueSet values();
}
