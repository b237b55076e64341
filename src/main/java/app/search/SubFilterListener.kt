package app.search

/**
 * Marks a fragment that hosts a sub-filter search (its own search view and nav host); child
 * screens walk up their parents to this type to tell that they run inside such a search.
 */
interface SubFilterListener
