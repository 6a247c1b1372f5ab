// Minecraft stand-in
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    /**
     * The buffer is fixed at 65536 bytes, so writes past that throw, whereas Minecraft's buffer
     * grows.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(1 << 16);
    private int read;

    public void writeInt(int value) { bytes.putInt(value); }

    public int readInt() {
        if (read + 4 > bytes.position()) throw new IndexOutOfBoundsException("read past the end of the buffer");
        read += 4;
        return bytes.getInt(read - 4);
    }

    public void m_130089_(int[] values) {
        writeInt(values.length);
        for (int value : values) writeInt(value);
    }

    public int[] m_130100_() {
        int[] values = new int[readInt()];
        for (int k = 0; k < values.length; k++) values[k] = readInt();
        return values;
    }
}
