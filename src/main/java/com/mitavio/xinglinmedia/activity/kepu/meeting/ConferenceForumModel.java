/*
 * Declares no fields or methods; the presenter fetches through a different model class.
 */
package com.mitavio.xinglinmedia.activity.kepu.meeting;

public class ConferenceForumModel {
}
