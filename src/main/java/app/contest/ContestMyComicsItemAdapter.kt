package app.contest

/** The contest screens' list adapter for comics (ranked, or the user's own) is ContestMyComicsAdapter. */
typealias ContestMyComicsItemAdapter = ContestMyComicsAdapter
