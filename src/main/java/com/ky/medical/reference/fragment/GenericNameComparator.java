package com.ky.medical.reference.fragment;

import com.ky.medical.reference.bean.HerbCurdeDrugBean;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

// Orders crude drugs by the length of their generic name.
public final class GenericNameComparator<T> implements Comparator<T> {
      @Override
      public final int compare(T a, T b) {
         // Both arguments must be HerbCurdeDrugBean with a non-null genericName, otherwise the
         // cast or the length call throws.
         return Intrinsics.compare(((HerbCurdeDrugBean)a).genericName.length(), ((HerbCurdeDrugBean)b).genericName.length());
      }
   }
