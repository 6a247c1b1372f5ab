// Minecraft stand-in
package net.minecraft.network;

import java.util.Arrays;

public class FriendlyByteBuf {
    private byte[] bytes = new byte[16];
    private int written, read;

    private void write(int b) {
        if (written == bytes.length) bytes = Arrays.copyOf(bytes, written * 2);
        bytes[written++] = (byte) b;
    }

    private int read() {
        if (read == written) throw new IndexOutOfBoundsException("read past the end of the buffer");
        return bytes[read++] & 255;
    }

    public void writeInt(int value) { for (int shift = 24; shift >= 0; shift -= 8) write(value >>> shift); }

    public int readInt() {
        int value = 0;
        for (int k = 0; k < 4; k++) value = value << 8 | read();
        return value;
    }

    public void writeVarInt(int value) {
        for (; (value & ~127) != 0; value >>>= 7) write(value & 127 | 128);
        write(value);
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            int b = read();
            value |= (b & 127) << shift;
            if (b < 128) return value;
        }
    }

    public void m_130089_(int[] values) {
        writeVarInt(values.length);
        for (int value : values) writeVarInt(value);
    }

    public int[] m_130100_() {
        int[] values = new int[readVarInt()];
        for (int k = 0; k < values.length; k++) values[k] = readVarInt();
        return values;
    }
}
