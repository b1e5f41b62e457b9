/*
 * Component access entry extended with review data: submitter and reviewer ids, names and
 * messages, submit and review timestamps, and a review id and status. It can be built empty or
 * filled from an existing ComponentACL.
 */
package com.brideno.model;

import java.sql.Timestamp;

public class ComponentReview extends ComponentACL {

    private int RId;
    private int RStatus;
    private int submitterId;
    private String submitterName;
    private int reviewerId;
    private String reviewerName;
    /**
     * submitterMessage and submitMessage are separate fields, each with its own accessors.
     */
    private String submitterMessage;
    private String reviewerMessage;
    /**
     * Both timestamps are java.sql.Timestamp and start null.
     */
    private Timestamp reviewDate;
    private Timestamp submitDate;
    private String submitMessage;

    /**
     * Overrides the serializer id inherited through ComponentACL with 2098.
     */
    @Override
    public short getSerializerId() {
        return 2098;
    }

    public ComponentReview() {

    }

    /**
     * Copies eleven values from the given ACL through the setters: component, context, id, target
     * user and organization, the write, delete, public and published flags, status and user id.
     * Review fields stay at 0 or null until set. A null acl throws NullPointerException at the
     * first getter call.
     */
    public ComponentReview(final ComponentACL acl) {
        this.setComponentId(acl.getComponentId());
        this.setContextId(acl.getContextId());
        this.setId(acl.getId());
        this.setToUserId(acl.getToUserId());
        this.setToOrgId(acl.getToOrgId());
        this.setWriteFlag(acl.getWriteFlag());
        this.setDeleteFlag(acl.getDeleteFlag());
        this.setPublicFlag(acl.getPublicFlag());
        this.setPublishedFlag(acl.getPublishedFlag());
        this.setStatus(acl.getStatus());
        this.setUserId(acl.getUserId());
    }

    public int getSubmitterId() {
        return submitterId;
    }

    public void setSubmitterId(int submitterId) {
        this.submitterId = submitterId;
    }

    public String getSubmitterName() {
        return submitterName;
    }

    public void setSubmitterName(String submitterName) {
        this.submitterName = submitterName;
    }

    public int getReviewerId() {
        return reviewerId;
    }

    public void setReviewerId(int reviewerId) {
        this.reviewerId = reviewerId;
    }

    public String getReviewerName() {
        return reviewerName;
    }

    public void setReviewerName(String reviewerName) {
        this.reviewerName = reviewerName;
    }

    public String getSubmitterMessage() {
        return submitterMessage;
    }

    public void setSubmitterMessage(String submitterMessage) {
        this.submitterMessage = submitterMessage;
    }

    public String getReviewerMessage() {
        return reviewerMessage;
    }

    public void setReviewerMessage(String reviewerMessage) {
        this.reviewerMessage = reviewerMessage;
    }

    public Timestamp getReviewDate() {
        return reviewDate;
    }

    public void setReviewDate(Timestamp reviewDate) {
        this.reviewDate = reviewDate;
    }

    public Timestamp getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(Timestamp submitDate) {
        this.submitDate = submitDate;
    }

    public int getRId() {
        return RId;
    }

    public void setRId(int RId) {
        this.RId = RId;
    }

    public int getRStatus() {
        return RStatus;
    }

    public void setRStatus(int RStatus) {
        this.RStatus = RStatus;
    }

    /**
     * Appends the review fields after ComponentACL's own text. Null names, messages and dates
     * print as null, and dates use Timestamp.toString.
     */
    @Override
    public String toString() {
        return super.toString() + " - ComponentReview{" +
                "RId=" + RId +
                ", RStatus=" + RStatus +
                ", submitterId=" + submitterId +
                ", submitterName=" + submitterName +
                ", reviewerId=" + reviewerId +
                ", reviewerName=" + reviewerName +
                ", submitterMessage=" + submitterMessage +
                ", reviewerMessage=" + reviewerMessage +
                ", reviewDate=" + reviewDate +
                ", submitDate=" + submitDate +
                '}';
    }

    public String getSubmitMessage() {
        return submitMessage;
    }

    public void setSubmitMessage(String submitMessage) {
        this.submitMessage = submitMessage;
    }
}
