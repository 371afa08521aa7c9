package com.kwad.components.core.idcodec;

/** The byte substitution of {@link BlockCipher}'s rounds: a fixed permutation of 0..255. */
final class SubstitutionTable {
    static final int[] TABLE = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            TABLE[i] = (i * 167 + 91) & 0xff;
        }
    }

    private SubstitutionTable() {
    }
}
