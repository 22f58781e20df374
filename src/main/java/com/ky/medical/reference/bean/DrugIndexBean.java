package com.ky.medical.reference.bean;

import bk.m0_2;

import fp.d_2;
import fp.e_2;

/**
 * Search-index entry for a drug. The string getters pass the field name to m0_2.S when the field
 * was never set. Each setter passes its value to m0_2.p before storing it.
 */
public final class DrugIndexBean implements ISearch {

    public String mKeywordOrigin;

	private int mId;

	public String mName;

	public String mDataOrigin;

	public String mType;

	//排序字段，默认排在最后
	private int order = Integer.MAX_VALUE;

	/**
	 * Always returns an empty string, whatever has been set.
	 */
	@Override
	public @e_2 String getCorporation() {
		return "";
	}

	@Override
	public @d_2 String getDataOrigin() {
		return this.getMDataOrigin();
	}

	/**
	 * Defers to the ISearch default; nothing in this class changes it.
	 */
	@Override
	public int getHistoryType() {
		return ISearch.super.getHistoryType();
	}

    @Override
    public int getId() {
        return mId;
    }

	@Override
	public @d_2 String getKeywordOrigin() {
		return this.getMKeywordOrigin();
	}

    @d_2
    public final String getMDataOrigin() {
        String mDataOrigin = this.mDataOrigin;
        if (mDataOrigin != null) {
            return mDataOrigin;
        } else {
            m0_2.S("mDataOrigin");
            return null;
        }
    }

    public final int getMId() {
        return this.mId;
    }

    @d_2
    public final String getMKeywordOrigin() {
        String mKeywordOrigin = this.mKeywordOrigin;
        if (mKeywordOrigin != null) {
            return mKeywordOrigin;
        } else {
            m0_2.S("mKeywordOrigin");
            return null;
        }
    }

    @d_2
    public final String getMName() {
        String mName = this.mName;
        if (mName != null) {
            return mName;
        } else {
            m0_2.S("mName");
            return null;
        }
    }

    @d_2
    public final String getMType() {
        String mType = this.mType;
        if (mType != null) {
            return mType;
        } else {
            m0_2.S("mType");
            return null;
        }
    }

    @Override
    public @d_2 String getName() {
        return this.getMName();
    }

	/**
	 * With no setOrder call this stays Integer.MAX_VALUE, so an ascending sort puts the entry
	 * after every explicitly ordered one.
	 */
	public final int getOrder() {
		return this.order;
	}

    @Override
    public @d_2 String getType() {
        return this.getMType();
    }

    public final void setMDataOrigin(@d_2 String mDataOrigin) {
        m0_2.p(mDataOrigin, "<set-?>");
        this.mDataOrigin = mDataOrigin;
    }

    public final void setMId(int mId) {
        this.mId = mId;
    }

    public final void setMKeywordOrigin(@d_2 String mKeywordOrigin) {
        m0_2.p(mKeywordOrigin, "<set-?>");
        this.mKeywordOrigin = mKeywordOrigin;
    }

    public final void setMName(@d_2 String mName) {
        m0_2.p(mName, "<set-?>");
        this.mName = mName;
    }

    public final void setMType(@d_2 String mType) {
        m0_2.p(mType, "<set-?>");
        this.mType = mType;
    }

	public final void setOrder(int order) {
		this.order = order;
	}
}
