package ads.bridge;

import java.util.Arrays;

import app.core.CommonUtils;

/**
 * Потокобезопасный пул выделенных блоков {@link CommonUtils} по 65536 байт.
 */
public final class AllocationPool {

    public int availableCount;
    public CommonUtils[] available;
    public final CommonUtils[] singleSlot;

    public AllocationPool() {
        availableCount = 0;
        available = new CommonUtils[100];
        singleSlot = new CommonUtils[1];
    }

    public int targetBufferSize;
    public int allocatedCount;

    /**
     * Освобождает свободные блоки сверх нужного количества.
     */
    public synchronized void trim() {
        // targetBufferSize is rounded up to whole 65536-byte blocks before allocatedCount is
        // subtracted. For example, 131073 bytes gives 3 blocks, and with allocatedCount 1 this keeps
        // 2 entries.
        int availableAllocationCount = Math.max(0,
                (targetBufferSize + 65536 - 1) / 65536 - allocatedCount);

        if (availableAllocationCount >= availableCount) {
            return;
        }
        // Nulls the dropped slots so the pool no longer references them.
        Arrays.fill(available, availableAllocationCount, availableCount, null);
        this.availableCount = availableAllocationCount;
    }

}
