package data.dao;

import kotlin.coroutines.Continuation;

import locationdata.RequestDao;

@SuppressWarnings("unused")
public interface UserDao extends RequestDao {

    /**
     * Suspends, then resumes with the row id of the inserted user.
     */
    Object insertUser(User user, Continuation<? super Long> continuation);

    /**
     * Not suspending: runs on the calling thread and returns null when no user has userName.
     */
    User getUserByName(String userName);

}
