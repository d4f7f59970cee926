/*
 * Mutable value object for one emoticon: an event type, an icon URI string and its text content,
 * filled either through one of four constructors or through the setters.
 */
package com.drarilin.shop.util.keyboard.data;

public class EmoticonEntity {

	private long mEventType;

	private String mIconUri;

	private String mContent;

	public long getEventType() {
		return mEventType;
	}

	public void setEventType(long mEventType) {
		this.mEventType = mEventType;
	}

	public String getIconUri() {
		return mIconUri;
	}

	public void setIconUri(String mIconUri) {
		this.mIconUri = mIconUri;
	}

    /**
     * Stores a resource id as its decimal text, so 42 becomes "42" and the field may hold either a
     * URI or an id string.
     */
    public void setIconUri(int resId) {
        this.mIconUri = resId+"";
    }

	public String getContent() {
		return mContent;
	}

	public void setContent(String mContent) {
		this.mContent = mContent;
	}

    public EmoticonEntity(long mEventType,String mIconUri,String mContent){
        this.mEventType = mEventType;
        this.mIconUri = mIconUri;
        this.mContent = mContent;
    }

    /**
     * Fields not passed here keep Java defaults: event type 0 and null strings.
     */
    public EmoticonEntity(String mIconUri,String mContent){
        this.mIconUri = mIconUri;
        this.mContent = mContent;
    }

    public EmoticonEntity(String mContent){
        this.mContent = mContent;
    }

    public EmoticonEntity() {

    }
}
