package app.rules2;

import logging.LogTagged;

/**
 * Yields a stream of items along with the class of rule used to judge them.
 */
public interface RuleSource<T, R extends SuspendingItemRule<? super T>> extends LogTagged {
    //get this rule class generic type
    public  Class<R> getRuleClass();
    public kotlinx.coroutines.flow.Flow<T> observeItems();
    
}
