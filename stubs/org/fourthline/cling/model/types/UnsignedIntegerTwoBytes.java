// Stand-in for the UPnP library's unsigned 16-bit value (library piece), written from its callers.
package org.fourthline.cling.model.types;

public final class UnsignedIntegerTwoBytes {
    private final Long value;

    public UnsignedIntegerTwoBytes(long value) {
        if (value < 0 || value > 65535) throw new NumberFormatException("Value out of range: " + value);
        this.value = value;
    }

    public Long getValue() {
        return value;
    }
}
