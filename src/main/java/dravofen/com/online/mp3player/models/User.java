/*
 * Gson model of the app's user. A server reply fills status and message alongside the profile
 * fields, and UserSession stores the object as JSON and reads it back. Every field is a String,
 * including the following count, and no field is ever parsed into a number or a date here.
 */
package dravofen.com.online.mp3player.models;

import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("id")
    private String userId;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    @SerializedName("bio")
    private String bio;
    @SerializedName("country")
    private String country;
    @SerializedName("location")
    private String location;
    @SerializedName("gender")
    private String gender;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("profile_pic")
    private String profilePic;
    @SerializedName("profile_back")
    private String profileBack;
    /**
     * The count is kept as the string the server sends, so callers that need a number must parse
     * it and handle a null.
     */
    @SerializedName("following_count")
    private String followingCount;

    /**
     * Sets every field except status and message, so on a User built in code those two stay null.
     * Because Gson leaves null fields out when writing, such a user saved by UserSession has no
     * status or message key. Reading it back still gives null for both.
     */
    public User(String userId, String firstName, String lastName, String email, String phone, String bio, String country, String location, String gender, String birthday, String profilePic, String profileBack, String followingCount) {
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.bio = bio;
        this.country = country;
        this.location = location;
        this.gender = gender;
        this.birthday = birthday;
        this.profilePic = profilePic;
        this.profileBack = profileBack;
        this.followingCount = followingCount;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getBio() {
        return bio;
    }

    public String getCountry() {
        return country;
    }

    public String getLocation() {
        return location;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getProfileBack() {
        return profileBack;
    }

    public String getFollowingCount() {
        return followingCount;
    }
}
