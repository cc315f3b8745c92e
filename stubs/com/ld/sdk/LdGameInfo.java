/*
 * Filled by reportUser and read back through getGameInfo.
 */
package com.ld.sdk;

/** Stand-in for the LD game SDK (see LdSdkManger): the role that enters the game. */
public class LdGameInfo {
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public String roleType;
    public String level;
    public String money;
    public String partyName;
    public int vipLevel;
    public int powerNum;
}
