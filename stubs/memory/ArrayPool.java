// Stand-in for the image library's byte array pool (library piece): hands out pooled arrays at least as large as asked.
package memory;

import java.util.ArrayList;

public class ArrayPool {
    private final ArrayList<byte[]> free = new ArrayList<>();

    public synchronized byte[] get(int size) {
        for (int i = 0; i < free.size(); i++) if (free.get(i).length >= size) return free.remove(i);
        return new byte[size];
    }

    public synchronized void put(byte[] array) {
        free.add(array);
    }
}
