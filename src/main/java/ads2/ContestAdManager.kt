package ads2

/**
 * Marks the application as the owner of the ads loaded at start-up (see ContestAdHolder).
 */
interface ContestAdManager
