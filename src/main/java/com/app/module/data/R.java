package com.app.module.data;

public final class R {
    private R() {}

    public static final class integer {
        public static int DATABASE_VERSION=2131361792;

        private integer() {}
    }

    public static final class string {
        public static int TABLE_GMAT=2131886098;

        public static int TABLE_GRAMMAR=2131886099;

        public static int TABLE_GRAMUSE=2131886100;

        public static int TABLE_GRE=2131886101;

        public static int TABLE_IDIOMS=2131886102;

        public static int TABLE_IVERB=2131886103;

        public static int TABLE_LESSON=2131886104;

        public static int TABLE_LISTENING=2131886105;

        public static int TABLE_MOST_CATEGORIES=2131886106;

        public static int TABLE_MOST_PHRASES=2131886107;

        public static int TABLE_MOST_WORDS=2131886108;

        public static int TABLE_OWNWORD=2131886109;

        public static int TABLE_PHRASAL_VERB=2131886110;

        public static int TABLE_PRONUNCIATION=2131886111;

        public static int TABLE_PRONUNCIATION_DETAIL=2131886112;

        public static int TABLE_PROVERB=2131886113;

        public static int TABLE_SAT=2131886114;

        public static int TABLE_SLANG=2131886115;

        public static int TABLE_TENSES=2131886116;

        public static int TABLE_TOPIC=2131886117;

        public static int TABLE_TOPIC_IDIOMS=2131886118;

        public static int TABLE_TOPIC_PHRASES=2131886119;

        public static int TABLE_VOCAB=2131886120;

        private string() {}
    }
}
