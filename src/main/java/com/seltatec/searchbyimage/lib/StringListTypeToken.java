/*
 * Captures ArrayList<String> as a Gson TypeToken so loadPromoMessages keeps the element type.
 */
package com.seltatec.searchbyimage.lib;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StringListTypeToken extends TypeToken<ArrayList<String>> {
    public StringListTypeToken() {}
}
