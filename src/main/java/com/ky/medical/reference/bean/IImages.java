/*
 * Indexed, read-only access to ImageBean items: a count and a lookup by position.
 */
package com.ky.medical.reference.bean;

public interface IImages {
    int getCount();

    ImageBean get(int position);
}
