/*
 * Keeps an ordered list that mixes XML nodes with plain strings, plus a table mapping each
 * registered node, by identity hash, to an integer index. register appends a node and records its
 * index, while addString appends text with no index. elements replays both kinds in insertion
 * order, and toString renders them with each node's XML and index. clear empties the list and the
 * table together so they stay in step.
 */
package app.prefs;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import com.hp.hpl.sparta.Node;

class NodeRegistry {
    /**
     * Boxed Integer values 1 through 10 let register reuse these shared objects for common indexes
     * instead of allocating a new one each time.
     */
    private static final Integer EIGHT = new Integer(8);
    private static final Integer FIVE = new Integer(5);
    private static final Integer FOUR = new Integer(4);
    private static final Integer NINE = new Integer(9);
    private static final Integer ONE = new Integer(1);
    private static final Integer SEVEN = new Integer(7);
    private static final Integer SIX = new Integer(6);
    private static final Integer TEN = new Integer(10);
    private static final Integer THREE = new Integer(3);
    private static final Integer TWO = new Integer(2);
    private Hashtable indexes = new Hashtable();
    private final Vector nodes = new Vector();

    // Nodes are keyed by identity, not by equals()
    private static Integer identityKey(Node node) {
        // Two distinct nodes whose identity hashes collide share a key, so the later
        // registration's index replaces the earlier one.
        return new Integer(System.identityHashCode(node));
    }

    @Override
    public String toString() {
        try {
            StringBuffer stringBuffer = new StringBuffer("{ ");
            Enumeration elements = this.nodes.elements();
            while (elements.hasMoreElements()) {
                Object nextElement = elements.nextElement();
                // Strings added by addString print as String(...), and everything else is cast to
                // Node. If toXml throws IOException, the whole method returns that exception's
                // text instead.
                if (nextElement instanceof String) {
                    stringBuffer.append(new StringBuffer().append("String(").append(nextElement).append(") ").toString());
                } else {
                    Node node = (Node) nextElement;
                    stringBuffer.append(new StringBuffer().append("Node(").append(node.toXml()).append(")[").append(this.indexes.get(identityKey(node))).append("] ").toString());
                }
            }
            return stringBuffer.append("}").toString();
        } catch (IOException e) {
            return e.toString();
        }
    }

    /**
     * Indexes outside 1 to 10, including zero and negatives, get a newly boxed Integer.
     * Registering the same node twice appends it twice to the list but keeps one table entry
     * holding the latest index.
     */
    void register(Node node, int index) {
        this.nodes.addElement(node);
        switch (index) {
            case 1:
                this.indexes.put(identityKey(node), ONE);
                return;
            case 2:
                this.indexes.put(identityKey(node), TWO);
                return;
            case 3:
                this.indexes.put(identityKey(node), THREE);
                return;
            case 4:
                this.indexes.put(identityKey(node), FOUR);
                return;
            case 5:
                this.indexes.put(identityKey(node), FIVE);
                return;
            case 6:
                this.indexes.put(identityKey(node), SIX);
                return;
            case 7:
                this.indexes.put(identityKey(node), SEVEN);
                return;
            case 8:
                this.indexes.put(identityKey(node), EIGHT);
                return;
            case 9:
                this.indexes.put(identityKey(node), NINE);
                return;
            case 10:
                this.indexes.put(identityKey(node), TEN);
                return;
            default:
                this.indexes.put(identityKey(node), new Integer(index));
                return;
        }
    }

    void clear() {
        this.nodes.removeAllElements();
        this.indexes.clear();
    }

    int indexOf(Node node) {
        // A node never passed to register has no entry, so get returns null and unboxing it throws
        // NullPointerException.
        return ((Integer) this.indexes.get(identityKey(node))).intValue();
    }

    Enumeration elements() {
        return this.nodes.elements();
    }

    /**
     * Strings go only into the list, never into the index table.
     */
    void addString(String str) {
        this.nodes.addElement(str);
    }
}
