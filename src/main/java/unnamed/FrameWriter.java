/*
 * Writes one sample block at a time to a Sink, taking the payload from the current table entry and
 * appending either an 8-byte record or a copied table. sampleIndex tracks the position, and while
 * the writer is active, groupIndex and runCount do too; advance moves these through
 * state.groupSizes. setSource and clearState reset them together, and getCurrentEntry and
 * getPosition read them.
 */
package unnamed;

final class FrameWriter {
    public int sampleIndex;
    public int runCount;
    public int groupIndex;
    public int flags;
    public boolean active;
    public final Sink sink;
    public Track track;
    public SampleReader reader;
    public final FrameState state;
    public final ByteStore outputBuffer;
    private final ByteStore headerBuffer;
    private final ByteStore scratchBuffer;

    public FrameWriter(Sink sink, Track track, SampleReader reader) {
        this.sink = sink;
        this.track = track;
        this.reader = reader;
        this.state = new FrameState();
        this.outputBuffer = new ByteStore<>();
        this.headerBuffer = new ByteStore<>(1);
        this.scratchBuffer = new ByteStore<>();
        setSource(track, reader);
    }

    /**
     * Returns the number of bytes written, or 0 with nothing written when there is no valid
     * current entry.
     */
    public final int writeBlock(int captionData, int captionEnabled) {
        Entry entry = getCurrentEntry();
        if (entry == null) return 0;

        ByteStore source;
        int dataLength = entry.length;
        // A zero entry length means the payload comes from entry.data, copied into scratchBuffer.
        if (dataLength != 0) {
            source = state.buffer;
        } else {
            byte[] data = Bytes.read(entry.data);
            dataLength = data.length;
            scratchBuffer.set(data, data.length);
            source = scratchBuffer;
        }

        boolean isSyncSample = state.isSync(sampleIndex);
        int flags = 0;
        boolean contextAvailable = false;

        // Sync samples, and non-sync ones with a nonzero captionEnabled, set bit 0x80 in the
        // header byte; for example, length 8 then gives 0x88.
        if (isSyncSample) {
            flags = 1;
            contextAvailable = true;
        } else if (captionEnabled != 0) {
            flags = 1;
            contextAvailable = true;
        }

        ((byte[]) headerBuffer.data)[0] = (byte) (dataLength | (contextAvailable ? 0x80 : 0));
        headerBuffer.setLength(0);
        sink.write(headerBuffer, 1);
        sink.write(source, dataLength);

        if (flags == 0) {
            return dataLength + 1;
        }

        if (!isSyncSample) {
            // The record is 0, 1, 0, the low byte of captionEnabled, then captionData big-endian,
            // so 0x01020304 becomes 1, 2, 3, 4.
            outputBuffer.ensureCapacity(8);
            byte[] out = (byte[]) outputBuffer.data;
            out[0] = 0;
            out[1] = 1;
            out[2] = 0;
            out[3] = (byte) captionEnabled;
            out[4] = (byte) ((captionData >> 24) & 0xFF);
            out[5] = (byte) ((captionData >> 16) & 0xFF);
            out[6] = (byte) ((captionData >> 8) & 0xFF);
            out[7] = (byte) (captionData & 0xFF);
            sink.write(outputBuffer, 8);
            return dataLength + 9;
        }

        ByteStore buffer = state.buffer;
        int count = buffer.size();
        buffer.seek(-2);
        // The block spans count*6+2 bytes, taken after seeking the buffer by -2; for example,
        // count 3 writes 20 bytes.
        int count6 = count * 6;
        int total = count6 + 2;

        if (captionEnabled != 0) {
            outputBuffer.ensureCapacity(total);
            byte[] out = (byte[]) outputBuffer.data;
            buffer.copyTo(out, 0, total);
            // Adds captionEnabled to the big-endian 16-bit value at bytes 2 and 3, wrapping modulo
            // 65536; for example, 0x0005 plus 3 gives 0x0008.
            int value = ((out[2] & 255) << 8) | (out[3] & 255);
            value += captionEnabled;
            out[2] = (byte) ((value >> 8) & 0xFF);
            out[3] = (byte) (value & 0xFF);
            buffer = outputBuffer;
        }

        sink.write(buffer, total);
        return dataLength + total + 1;
    }

    public final long getPosition() {
        // When inactive, the track's timestamps are indexed by sample; when active, the state
        // offsets are indexed by group.
        return !active ? track.timestamps[sampleIndex] : state.offsets[groupIndex];
    }

    public final Entry getCurrentEntry() {
        if (!active) return null;

        FrameState state = this.state;
        SampleReader stateReader = state.reader;
        int count = Bytes.count;
        int index = stateReader.index;

        Entry entry = state.entry;
        if (entry == null) {
            entry = track.table.find(index);
        }
        // Prefers the entry cached in state and otherwise looks up the reader's index in the track
        // table; invalid entries come back as null.
        return (entry != null && entry.valid) ? entry : null;
    }

    public final void setSource(Track track, SampleReader reader) {
        this.track = track;
        this.reader = reader;
        sink.init(track.table.buffer);
        clearState();
    }

    public final boolean advance() {
        // Moves even when inactive. With groupSizes {2,3}, the first call returns true, and the
        // second sets groupIndex to 1 and runCount to 0, then returns false.
        sampleIndex++;

        if (!active) return false;

        runCount++;
        int[] sizes = state.groupSizes;
        int index = groupIndex;

        if (runCount == sizes[index]) {
            groupIndex = index + 1;
            runCount = 0;
            return false;
        }

        return true;
    }

    public final void clearState() {
        FrameState state = this.state;
        state.count = 0;
        state.offset = 0L;
        state.pending = false;
        state.cached = false;
        state.dirty = false;
        state.entry = null;
        sampleIndex = 0;
        groupIndex = 0;
        runCount = 0;
        flags = 0;
        // Leaves the writer inactive, so getCurrentEntry returns null until active is set.
        active = false;
    }
}
