/*
 * Holds one drug entry for search and implements ISearch. Callers fill it through the setters, and
 * getName, getType, getDataOrigin and getKeywordOrigin read the values back through the matching
 * getM getters. Each String getter throws Kotlin's UninitializedPropertyAccessException, naming
 * the field, while that field is still null, so reading before the setter has run fails instead of
 * yielding null. The id and order fields are plain ints with no checks.
 */
package com.ky.medical.reference.bean;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Search-index entry for a drug. The string getters pass the field name to Intrinsics.S when the field
 * was never set. Each setter passes its value to Intrinsics.p before storing it.
 */
public final class DrugIndexBean implements ISearch {

    /**
     * Public, so code can also assign it directly; a direct assignment skips the setter's null
     * check, and a null left here makes getMKeywordOrigin throw.
     */
    public String mKeywordOrigin;

	private int mId;

	public String mName;

	public String mDataOrigin;

	public String mType;

	//排序字段，默认排在最后
	private int order = Integer.MAX_VALUE;

	/**
	 * Always returns the empty string, never null.
	 */
	@Override
	public @Nullable String getCorporation() {
		return "";
	}

	@Override
	public @NotNull String getDataOrigin() {
		return this.getMDataOrigin();
	}

	/**
	 * Uses the ISearch default unchanged.
	 */
	@Override
	public int getHistoryType() {
		return ISearch.super.getHistoryType();
	}

    /**
     * Same value as getMId; stays 0 until setMId is called.
     */
    @Override
    public int getId() {
        return mId;
    }

	@Override
	public @NotNull String getKeywordOrigin() {
		return this.getMKeywordOrigin();
	}

    @NotNull
    public final String getMDataOrigin() {
        String mDataOrigin = this.mDataOrigin;
        if (mDataOrigin != null) {
            return mDataOrigin;
        } else {
            // throwUninitializedPropertyAccessException always throws, so the return after it only
            // satisfies Java's rule that every path returns a value.
            Intrinsics.throwUninitializedPropertyAccessException("mDataOrigin");
            return null;
        }
    }

    public final int getMId() {
        return this.mId;
    }

    @NotNull
    public final String getMKeywordOrigin() {
        String mKeywordOrigin = this.mKeywordOrigin;
        if (mKeywordOrigin != null) {
            return mKeywordOrigin;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mKeywordOrigin");
            return null;
        }
    }

    @NotNull
    public final String getMName() {
        String mName = this.mName;
        if (mName != null) {
            return mName;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mName");
            return null;
        }
    }

    @NotNull
    public final String getMType() {
        String mType = this.mType;
        if (mType != null) {
            return mType;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mType");
            return null;
        }
    }

    @Override
    public @NotNull String getName() {
        return this.getMName();
    }

	/**
	 * Integer.MAX_VALUE until setOrder is called, so any order that is set compares less than or
	 * equal to an entry that was never given one.
	 */
	public final int getOrder() {
		return this.order;
	}

    @Override
    public @NotNull String getType() {
        return this.getMType();
    }

    public final void setMDataOrigin(@NotNull String mDataOrigin) {
        // checkNotNullParameter throws on null, so through the setters the field can only ever
        // hold a non-null value.
        Intrinsics.checkNotNullParameter(mDataOrigin, "<set-?>");
        this.mDataOrigin = mDataOrigin;
    }

    public final void setMId(int mId) {
        this.mId = mId;
    }

    public final void setMKeywordOrigin(@NotNull String mKeywordOrigin) {
        Intrinsics.checkNotNullParameter(mKeywordOrigin, "<set-?>");
        this.mKeywordOrigin = mKeywordOrigin;
    }

    public final void setMName(@NotNull String mName) {
        Intrinsics.checkNotNullParameter(mName, "<set-?>");
        this.mName = mName;
    }

    public final void setMType(@NotNull String mType) {
        Intrinsics.checkNotNullParameter(mType, "<set-?>");
        this.mType = mType;
    }

	public final void setOrder(int order) {
		this.order = order;
	}
}
