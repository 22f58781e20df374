/*
 * Groups values under poolable keys and keeps the groups in a circular doubly linked list behind a
 * sentinel head, ordered by recent get calls. get moves a group to the front and pops one value
 * from it. put appends to a group without reordering it. removeLast takes values from the back and
 * drops groups it finds empty. When an equal key is already mapped, the incoming key is offered
 * back to its pool.
 */
package app.pool;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinkedMap<K extends Poolable, V> {
    /**
     * Sentinel with a null key: head.next is the most recently requested group and head.prev the
     * least recently requested.
     */
    public final Node<K, V> head = new Node<K, V>();
    public final Map<K, Node<K, V>> keyToNode = new HashMap<K, Node<K, V>>();

    @Nullable
    public V get(K key) {
        Node<K, V> node = keyToNode.get(key);
        if (node == null) {
            // A miss still creates and keeps an empty group under this key, so the key is not
            // offered back here.
            node = new Node<K, V>(key);
            keyToNode.put(key, node);
        } else {
            key.offer();
        }
        makeHead(node);
        return node.pop();
    }

    public void put(K key, V value) {
        Node<K, V> node = keyToNode.get(key);
        if (node == null) {
            node = new Node<K, V>(key);
            // New groups start at the tail, so groups that are only ever filled are the first ones
            // removeLast looks at.
            makeTail(node);
            keyToNode.put(key, node);
        } else {
            key.offer();
        }
        node.add(value);
    }

    @Nullable
    public V removeLast() {
        Node<K, V> last = head.prev;
        while (!last.equals(head)) {
            V removed = last.pop();
            if (removed != null) {
                return removed;
            }
            // This group has no values left, so it is unlinked and unmapped, and its key is
            // returned to the pool before moving to the previous group.
            unlink(last);
            keyToNode.remove(last.key);
            last.key.offer();
            last = last.prev;
        }
        return null;
    }

    public final void makeHead(Node<K, V> node) {
        unlink(node);
        node.prev = head;
        node.next = head.next;
        resetLinks(node);
    }

    public final void makeTail(Node<K, V> node) {
        unlink(node);
        node.prev = head.prev;
        node.next = head;
        resetLinks(node);
    }

    public static <K, V> void unlink(Node<K, V> node) {
        Node<K, V> prev = node.prev;
        prev.next = node.next;
        node.next.prev = prev;
    }

    public static <K, V> void resetLinks(Node<K, V> node) {
        node.next.prev = node;
        node.prev.next = node;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("GroupedLinkedMap( ");
        Node<K, V> current = head.next;
        boolean first = false;
        while (!current.equals(head)) {
            first = true;
            result.append('{').append(current.key).append(':').append(current.size()).append("}, ");
            current = current.next;
        }
        if (first) {
            result.delete(result.length() - 2, result.length());
        }
        return result.append(" )").toString();
    }

    public static class Node<K, V> {
        public final K key;
        public Node<K, V> next = this;
        public Node<K, V> prev = this;
        public List<V> values;

        public Node() {
            this(null);
        }

        public Node(K key) {
            this.key = key;
        }

        public void add(V value) {
            if (values == null) {
                values = new ArrayList<V>();
            }
            values.add(value);
        }

        @Nullable
        public V pop() {
            final int size = size();
            return size > 0 ? values.remove(size - 1) : null;
        }

        public int size() {
            return values != null ? values.size() : 0;
        }
    }
}
