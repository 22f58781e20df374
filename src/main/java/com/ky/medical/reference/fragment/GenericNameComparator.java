package com.ky.medical.reference.fragment;

import com.ky.medical.reference.bean.HerbCurdeDrugBean;

import gj.g_2;

import java.util.Comparator;

// Orders crude drugs by the length of their generic name.
public final class GenericNameComparator<T> implements Comparator<T> {
      @Override
      public final int compare(T a, T b) {
         // Both arguments must be HerbCurdeDrugBean with a non-null genericName, otherwise the
         // cast or the length call throws.
         return g_2.l(((HerbCurdeDrugBean)a).genericName.length(), ((HerbCurdeDrugBean)b).genericName.length());
      }
   }
