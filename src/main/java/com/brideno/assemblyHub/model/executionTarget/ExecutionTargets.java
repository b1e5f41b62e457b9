/*
 * Groups a set of execution targets with the routers they use, along with identity, ownership,
 * lock, status, review, ACL and publish/verify fields. Targets and routers sit in separate lists;
 * once both are loaded, normalize links each target to its router by handing the whole router list
 * to ExecutionTarget.setRouter. The encryption key is transient and must be supplied again after
 * Java serialization. The target and router detail strings are stored and returned unchanged.
 */
package com.brideno.assemblyHub.model.executionTarget;

import com.brideno.model.ComponentACL;
import com.brideno.model.Model;
import com.brideno.model.Reviewable;
import com.brideno.model.Securable;
import com.brideno.model.SimpleDetail;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class ExecutionTargets implements Model, SimpleDetail, Securable, Reviewable {

    static final long serialVersionUID = 1L;

    private int reviewFlag;

    private int id;

    private String name;

    private String description;

    private int alchemyId;

    private int alchemySeed;

    private int organizationId;

    private int userId;

    private int version;

    private Integer userACL;

    private Integer orgACL;

    private Integer publicACL;

    private String targetDetail;

    private String routerDetail;

    private int status;

    private int lockUserId;

    private boolean changed;

    /**
     * Transient, unlike the other fields, so Java serialization skips it and a deserialized
     * instance holds null until setEncryptionKey is called.
     */
    private transient String encryptionKey;

    private Timestamp createDate;

    private Timestamp modifyDate;

    private List<ExecutionTarget> targetList;

    private List<ExecutionTargetRouter> routerList;

    private List<ComponentACL> acls;

    private Integer orgPublished;
    private Integer publicPublished;

    private Integer verifiedBy;
    private Timestamp verifiedAt;

    /**
     * Starts with empty target, router and ACL lists so normalize and getACLs work on a new
     * instance without null checks.
     */
    public ExecutionTargets() {
        targetList = new ArrayList<>(5);
        routerList = new ArrayList<>(5);
        acls = new ArrayList<>(10);
    }

    @Override
    public Timestamp getVerifiedAt() {
        return verifiedAt;
    }

    @Override
    public Integer getVerifiedBy() {
        return verifiedBy;
    }

    @Override
    public Integer getOrgPublished() {
        return orgPublished;
    }

    @Override
    public Integer getPublicPublished() {
        return publicPublished;
    }


    @Override
    public List<ComponentACL> getACLs() {
        return acls;
    }

    /**
     * Run this after routerList and each target's executionRouterID are set. Targets with no
     * matching router keep whatever router they had before. Example: targets A with router id r1
     * and B with router id r2, and a router list holding only r1, leave A linked to r1 and B
     * unchanged. A null targetList or routerList throws NullPointerException.
     */
    public void normalize() {
        targetList.forEach(t -> t.setRouter(routerList));
    }

    @Override
    public short getSerializerId() {
        return 1400;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public int getAlchemyId() {
        return alchemyId;
    }

    @Override
    public int getAlchemySeed() {
        return alchemySeed;
    }

    @Override
    public void setAlchemyId(int alchemyId) {
        this.alchemyId = alchemyId;

    }

    @Override
    public void setAlchemySeed(int alchemySeed) {
        this.alchemySeed = alchemySeed;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getTargetDetail() {
        return targetDetail;
    }

    public void setTargetDetail(String targetDetail) {
        this.targetDetail = targetDetail;
    }

    public List<ExecutionTarget> getTargetList() {
        return targetList;
    }

    /**
     * Stored by reference; a null list makes normalize throw, since it iterates targetList.
     */
    public void setTargetList(List<ExecutionTarget> targetList) {
        this.targetList = targetList;
    }

    public List<ExecutionTargetRouter> getRouterList() {
        return routerList;
    }

    /**
     * Stored by reference, and targets are not relinked here, so call normalize after replacing
     * the routers.
     */
    public void setRouterList(List<ExecutionTargetRouter> routerList) {
        this.routerList = routerList;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int getLockUserId() {
        return lockUserId;
    }

    @Override
    public void setLockUserId(int lockUserId) {
        this.lockUserId = lockUserId;
    }

    @Override
    public boolean isChanged() {
        return changed;
    }

    @Override
    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRouterDetail() {
        return routerDetail;
    }

    public void setRouterDetail(String routerDetail) {
        this.routerDetail = routerDetail;
    }

    @Override
    public String toString() {
        // Returns the name, or null when none has been set.
        return this.getName() ;
    }

    @Override
    public int getReviewFlag() {
        return reviewFlag;
    }

    @Override
    public void setReviewFlag(int reviewFlag) {
        this.reviewFlag = reviewFlag;
    }

    @Override
    public Integer getUserACL() {
        return userACL;
    }

    @Override
    public Integer getOrgACL() {
        return orgACL;
    }

    @Override
    public Integer getPublicACL() {
        return publicACL;
    }

    @Override
    public Timestamp getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }

    @Override
    public Timestamp getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(Timestamp modifyDate) {
        this.modifyDate = modifyDate;
    }
}
