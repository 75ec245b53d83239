/*
 * Empty holder with a no-argument constructor and no state.
 */
package com.mitavio.xinglinmedia.fragment.information.illnessCase;

public class CaseModel {
    public CaseModel(){

    }
}
