/*
 * Orders address-list entries by the upper-cased first character of their index; each index must
 * be non-empty, and a pair with a null entry compares as equal.
 */
package com.vallafen.redinapril.Tools;

import com.vallafen.redinapril.Bean.AddressListBean;

import java.util.Comparator;

public class LetterComparator implements Comparator<AddressListBean> {

    @Override
    public int compare(AddressListBean o1, AddressListBean o2) {
        if (o1 != null && o2 != null) {
            String lhsSortLetters = o1.getIndex().substring(0, 1).toUpperCase();
            String rhsSortLetters = o2.getIndex().substring(0, 1).toUpperCase();
            return lhsSortLetters.compareTo(rhsSortLetters);
        }
        return 0;
    }
}
