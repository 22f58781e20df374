/*
 * Wraps a list of ImageBean behind IImages; getCount and get treat a null list as empty, but add
 * needs a non-null list.
 */
package com.ky.medical.reference.bean;

import java.util.List;

public class BaseImages implements IImages {

	private List<ImageBean> list;

	public BaseImages(List<ImageBean> list) {
		this.list = list;
	}

	public void clear() {
		if (null != list) {
			list.clear();
		}
	}

	public void add(ImageBean image) {
		list.add(image);
	}

	@Override
	public int getCount() {
		return null == list ? 0 : list.size();
	}

	@Override
	public ImageBean get(int index) {
		return null == list ? null : list.get(index);
	}
	
}
