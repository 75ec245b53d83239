/*
 * Carries the m_NewVersion, m_MinVersion, m_Message and m_Url strings as a serializable value
 * object with unvalidated getters and setters.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;

public class VersionInfo implements Serializable {
     /**
      * Versions are stored as text and nothing here compares them, so the caller must work out any
      * ordering between m_NewVersion and m_MinVersion.
      */
     private String m_NewVersion;
     private String m_MinVersion;
     private String m_Message;
     private String m_Url;

     public String getM_NewVersion() {
          return m_NewVersion;
     }

     public void setM_NewVersion(String m_NewVersion) {
          this.m_NewVersion = m_NewVersion;
     }

     public String getM_MinVersion() {
          return m_MinVersion;
     }

     public void setM_MinVersion(String m_MinVersion) {
          this.m_MinVersion = m_MinVersion;
     }

     public String getM_Message() {
          return m_Message;
     }

     public void setM_Message(String m_Message) {
          this.m_Message = m_Message;
     }

     public String getM_Url() {
          return m_Url;
     }

     public void setM_Url(String m_Url) {
          this.m_Url = m_Url;
     }
}
