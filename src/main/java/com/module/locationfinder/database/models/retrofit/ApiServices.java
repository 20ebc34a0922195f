/*
 * Declares the backend calls the app makes through Retrofit, each one a POST to a fixed path with
 * a request body. Every call except preRegister and register also sends the token in the X-Token
 * header, and calls typed Call<Void> yield no parsed body.
 */
package com.module.locationfinder.database.models.retrofit;

import androidx.annotation.Keep;

import java.util.List;

import com.module.locationfinder.data.model.Contact;

import responses.FollowResponse;
import responses.RegisterResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

@Keep
public interface ApiServices {

    @POST("/location/new")
    Call<Void> sendLocation(@Header("X-Token") String token, @Body LocationRequest locationRequest);

    @POST("/per/new")
    Call<FollowResponse> follow(@Header("X-Token") String token, @Body FollowRequest followRequest);

    @POST("/rt/follow")
    Call<Void> getUserLocation(@Header("X-Token") String token, @Body UserLocationRequest userLocationRequest);

    @POST("/location/last")
    Call<Void> getUserLocationLast(@Header("X-Token") String token, @Body LastLocationRequest lastLocationRequest);

    @POST("/per/query")
    Call<List<Contact>> getUserInfo(@Header("X-Token") String token, @Body UserDataRequest userDataRequest);

    @POST("/auth/preregister")
    Call<Void> preRegister(@Body PreRegisterRequest preRegisterRequest);

    @POST("/auth/register")
    Call<RegisterResponse> register(@Body RegisterRequest registerRequest);

    @POST("/per/approve")
    Call<Void> accept(@Header("X-Token") String token, @Body AcceptRequest acceptRequest);

    /**
     * decline uses the same AcceptRequest body type as accept, and only the path differs.
     */
    @POST("/per/decline")
    Call<Void> decline(@Header("X-Token") String token, @Body AcceptRequest declineRequest);

    @POST("/rt/unfollow")
    Call<Void> unfollow(@Header("X-Token") String token, @Body UnFollowRequest unFollowRequest);
}
