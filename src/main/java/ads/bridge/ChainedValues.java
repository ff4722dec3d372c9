/*
 * Keeps a named, singly linked list of values behind a sentinel head node. It prints the values as
 * name{a, b, c}, using the ChainLink nodes reached from head. The constructor shown always sets
 * kind to 1.
 */
package ads.bridge;

import java.util.Arrays;

public final class ChainedValues {

    public String name;

    public final int kind;
    public final Object head;
    public Object tail;

    public ChainedValues(String name) {
        this.kind = 1;
        // The head is an empty sentinel ChainLink, so the values start at head.next. tail starts
        // at head, which means the list is empty.
        this.head = new ChainLink(null);
        this.name = name;
        this.tail = this.head;
    }

    // Renders as name{value, value, ...}, expanding array values.
    @Override
    public final String toString() {
        switch (kind) {
            case 1: {
                StringBuilder sb = new StringBuilder(32);
                sb.append(this.name);
                sb.append('{');
                ChainLink current = (ChainLink) ((ChainLink) this.head).next;
                String delimiter = "";
                while (current != null) {
                    Object value = current.value;
                    sb.append(delimiter);
                    if (value != null && value.getClass().isArray()) {
                        // Wrapping the array in a one-element Object[] lets deepToString handle
                        // any array type, including primitive ones. Cutting off the outer brackets
                        // turns "[[1, 2]]" into "[1, 2]".
                        String result = Arrays.deepToString(new Object[]{value});
                        sb.append(result, 1, result.length() - 1);
                    } else {
                        sb.append(value);
                    }
                    current = (ChainLink) current.next;
                    delimiter = ", ";
                }
                return sb.append('}').toString();
            }
            default:
                return super.toString();
        }
    }

}
