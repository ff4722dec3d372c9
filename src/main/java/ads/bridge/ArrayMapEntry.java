/*
 * Map entry over one slot of a HashStorage, kept by its key and a cached index into the owner's
 * keys and values arrays. Before each read or write, refreshIndex looks the key up again if the
 * slot was removed, now lies past size, or holds a different key.
 */
package ads.bridge;

/** An {@link HashStorage} entry. */
public final class ArrayMapEntry extends BaseMapEntry {

  public final HashStorage owner;
  public final Object key;

  public int index;

  public ArrayMapEntry(HashStorage owner, int index) {
    this.owner = owner;
    key = owner.keys[index];
    this.index = index;
  }

  public void refreshIndex() {
    if (index == -1 || index >= owner.size || !Equality.equal(owner.keys[index], key)) {
      index = owner.indexOf(key);
    }
  }

  @Override
  public Object getKey() {
    return key;
  }

  @Override
  public Object getValue() {
    refreshIndex();
    return index == -1 ? null : owner.values[index];
  }

  @Override
  public Object setValue(Object value) {
    refreshIndex();
    if (index == -1) {
      // When the key is gone from the owner, setValue adds it again through put and returns what
      // put returns.
      return owner.put(key, value);
    }
    Object oldValue = owner.values[index];
    if (Equality.equal(oldValue, value)) {
      return value;
    }
    owner.setValueAt(index, value);
    return oldValue;
  }
}
