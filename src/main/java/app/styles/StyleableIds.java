/*
 * Holds fixed arrays of integer ids as public static constants.
 */
package app.styles;

public final class StyleableIds {
    /**
     * attrsPrimary, attrsSecondary and attrsTertiary hold the same fourteen ids in the same order,
     * so an index picks the same entry in each.
     */
    public static final int[] attrsPrimary = new int[]{2130903936, 2130903943, 2130903944, 2130903945, 2130903946, 2130903947, 2130903948, 2130903949, 2130903950, 2130903951, 2130903952, 2130903953, 2130903954, 2130903955};
    public static final int[] attrsSecondary = new int[]{2130903936, 2130903943, 2130903944, 2130903945, 2130903946, 2130903947, 2130903948, 2130903949, 2130903950, 2130903951, 2130903952, 2130903953, 2130903954, 2130903955};
    public static final int[] attrsTertiary = new int[]{2130903936, 2130903943, 2130903944, 2130903945, 2130903946, 2130903947, 2130903948, 2130903949, 2130903950, 2130903951, 2130903952, 2130903953, 2130903954, 2130903955};
    /**
     * Its one id also appears in the three longer arrays, as do all three ids of attrsGroup. None
     * of the ids in attrsSpacing appear in any other array.
     */
    public static final int[] attrsSingle = new int[]{2130903952};
    public static final int[] attrsSpacing = new int[]{2130903937, 2130903938, 2130903939, 2130903940, 2130903941, 2130903942};
    public static final int[] attrsGroup = new int[]{2130903949, 2130903950, 2130903951};
}
