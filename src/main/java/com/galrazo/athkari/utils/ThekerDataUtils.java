/*
 * Holds, for each category code, an array of texts and a parallel array of repeat counts, so count
 * i belongs to text i. Both arrays are filled once in the private constructor and given out
 * through one lazily made instance. A caller looks up a code with fillAthkar for the texts and
 * getAthkarCount for the counts, and reads the two arrays side by side by index.
 */
package com.galrazo.athkari.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The texts of each category (SAB, MAS, SALA, NOOM, KAHEF) and how often each is repeated, as
 * parallel arrays: count i belongs to text i.
 */
public class ThekerDataUtils {
    /**
     * Made on the first call to instance() and then kept for the life of the process.
     */
    private static ThekerDataUtils thekerDataUtils;
    /**
     * Keyed by category code; add() is the only writer, so this map and counts always hold the
     * same keys. Each lookup returns the same array object that was stored.
     */
    private final Map<String, String[]> athkar = new HashMap<>();
    private final Map<String, int[]> counts = new HashMap<>();

    private ThekerDataUtils() {
        // Each count array is as long as its text array (5, 5, 6, 5 and 4 entries). For SAB, text
        // 0 is read once, text 2 three times and text 4 a hundred times.
        add("SAB", new String[]{
                "أصبحنا وأصبح الملك لله، والحمد لله، لا إله إلا الله وحده لا شريك له، له الملك وله الحمد وهو على كل شيء قدير",
                "اللهم بك أصبحنا، وبك أمسينا، وبك نحيا، وبك نموت، وإليك النشور",
                "بسم الله الذي لا يضر مع اسمه شيء في الأرض ولا في السماء وهو السميع العليم",
                "رضيت بالله ربا، وبالإسلام دينا، وبمحمد صلى الله عليه وسلم نبيا",
                "سبحان الله وبحمده"},
                new int[]{1, 1, 3, 3, 100});
        add("MAS", new String[]{
                "أمسينا وأمسى الملك لله، والحمد لله، لا إله إلا الله وحده لا شريك له، له الملك وله الحمد وهو على كل شيء قدير",
                "اللهم بك أمسينا، وبك أصبحنا، وبك نحيا، وبك نموت، وإليك المصير",
                "أعوذ بكلمات الله التامات من شر ما خلق",
                "بسم الله الذي لا يضر مع اسمه شيء في الأرض ولا في السماء وهو السميع العليم",
                "سبحان الله وبحمده"},
                new int[]{1, 1, 3, 3, 100});
        add("SALA", new String[]{
                "أستغفر الله",
                "اللهم أنت السلام ومنك السلام، تباركت يا ذا الجلال والإكرام",
                "سبحان الله",
                "الحمد لله",
                "الله أكبر",
                "لا إله إلا الله وحده لا شريك له، له الملك وله الحمد وهو على كل شيء قدير"},
                new int[]{3, 1, 33, 33, 33, 1});
        add("NOOM", new String[]{
                "باسمك اللهم أموت وأحيا",
                "اللهم قني عذابك يوم تبعث عبادك",
                "سبحان الله",
                "الحمد لله",
                "الله أكبر"},
                new int[]{1, 3, 33, 33, 34});
        // Every count here is 1, so each passage is read once before the next one shows.
        add("KAHEF", new String[]{
                "بسم الله الرحمن الرحيم\nالحمد لله الذي أنزل على عبده الكتاب ولم يجعل له عوجا (١) قيما لينذر بأسا شديدا من لدنه ويبشر المؤمنين الذين يعملون الصالحات أن لهم أجرا حسنا (٢) ماكثين فيه أبدا (٣)",
                "وينذر الذين قالوا اتخذ الله ولدا (٤) ما لهم به من علم ولا لآبائهم كبرت كلمة تخرج من أفواههم إن يقولون إلا كذبا (٥) فلعلك باخع نفسك على آثارهم إن لم يؤمنوا بهذا الحديث أسفا (٦)",
                "إنا جعلنا ما على الأرض زينة لها لنبلوهم أيهم أحسن عملا (٧) وإنا لجاعلون ما عليها صعيدا جرزا (٨)",
                "أم حسبت أن أصحاب الكهف والرقيم كانوا من آياتنا عجبا (٩) إذ أوى الفتية إلى الكهف فقالوا ربنا آتنا من لدنك رحمة وهيئ لنا من أمرنا رشدا (١٠)"},
                new int[]{1, 1, 1, 1});
    }

    /**
     * A code given twice would replace both arrays together.
     */
    private void add(String action, String[] texts, int[] repeats) {
        athkar.put(action, texts);
        counts.put(action, repeats);
    }

    public static ThekerDataUtils instance() {
        if (thekerDataUtils == null) thekerDataUtils = new ThekerDataUtils();
        return thekerDataUtils;
    }

    /**
     * Gives null for a code that was never added, such as "OTHER".
     */
    public String[] fillAthkar(String action) {
        return athkar.get(action);
    }

    public int[] getAthkarCount(String action) {
        return counts.get(action);
    }
}
