package com.zallevex.topup.model

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Strings kept in the app's preferences file (the one that logout clears), and JSON lists read back with Gson. */
class PreferenceStore {
    companion object {
        /**
         * Renaming this file name would orphan every value already saved under it.
         */
        private const val PREFS = "com.mayerduwa.adminsharedprfs"

        fun save_string(key: String, value: String, context: Context) {
            // apply writes to disk asynchronously, and the in-memory value is visible at once.
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply()
        }

        /**
         * This gives null when the key was never saved.
         */
        fun get_a_saved_string(key: String, context: Context): String? =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null)

        /**
         * Malformed JSON throws JsonSyntaxException and does not return null.
         */
        fun <T> getList(json: String, type: Class<T>): List<T>? =
            Gson().fromJson(json, TypeToken.getParameterized(List::class.java, type).type)
    }
}
