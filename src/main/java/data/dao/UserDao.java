package data.dao;

import coroutines.Continuation;

@SuppressWarnings("unused")
public interface UserDao {

    /**
     * Suspends, then resumes with the row id of the inserted user.
     */
    Object insertUser(User user, Continuation<? super Long> continuation);

}
