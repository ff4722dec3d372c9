package v5;

// Stand-in for Firebase measurement's copy of protobuf's ByteString (a shrunk name): q() is the size,
// i(index) the byte at index.
public class r3_2 {
   private final byte[] bytes;

   public r3_2(byte[] bytes) {
      this.bytes = bytes.clone();
   }

   public int q() {
      return bytes.length;
   }

   public byte i(int index) {
      return bytes[index];
   }
}
