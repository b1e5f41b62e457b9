/*
 * Groups a suite with its generator queue entries and tracks one selected entry and a requested
 * action. Most identity and display values are read from the suite, so getId, getName,
 * getDescription, getSuiteName and the alchemy getters require setSuite to have been called first.
 * User and organization ids come from the selected entry if there is one, and from the suite
 * otherwise. The id, status and alchemy setters do nothing, and status is always reported as 1. It
 * reports serializer id 1605.
 */
package com.brideno.assemblyHub.model.generator;

import com.brideno.assemblyHub.model.test.Symphony;
import com.brideno.model.Model;
import com.brideno.model.SimpleDetail;

import java.util.ArrayList;
import java.util.List;

public class GeneratorQueuePackage implements Model, SimpleDetail {

	static final long serialVersionUID = 1L;
	private int endpointId;
	private int generatorId;
	private Symphony suite;
	private List<GeneratorQueue> queueList = new ArrayList<GeneratorQueue>(10);
	private GeneratorQueue selectedItem;
	/**
	 * Starts at 0 until setRequestedAction is called.
	 */
	private int requestedAction = 0;

	public void setSuite(Symphony suite) {
		this.suite = suite;
	}

	public short getSerializerId(){
		return 1605;
	}
	
	public GeneratorQueuePackage() {
	}	

	public int getId() {
		// Reads the suite's id; setId below ignores its argument, so this cannot be overridden.
		return getSuite().getId();
	}

	public void setId(int id) {

	}

	public int getUserId() {
		// The selected entry's owner takes precedence over the suite's; the suite is used only
		// when nothing is selected.
		if (selectedItem != null) {
			return selectedItem.getUserId();
		} else
			return suite.getUserId();
	}

	public int getOrganizationId() {
		if (selectedItem != null) {
			return selectedItem.getOrganizationId();
		} else
			return suite.getOrganizationId();
	}

	public int getEndpointId() {
		return endpointId;
	}

	public void setEndpointId(int endpointId) {
		this.endpointId = endpointId;
	}

	public int getGeneratorId() {
		return generatorId;
	}

	public void setGeneratorId(int generatorId) {
		this.generatorId = generatorId;
	}

	public String getSuiteName() {
		return getSuite().getName();
	}

	@Override
	public String getDescription() {
		return getSuite().getDescription();
	}

	@Override
	public int getAlchemyId() {
		return getSuite().getAlchemyId();
	}

	@Override
	public int getAlchemySeed() {
		return getSuite().getAlchemySeed();
	}

	@Override
	public void setAlchemyId(int alchemyId) {
	}

	@Override
	public void setAlchemySeed(int alchemySeed) {
	}

	@Override
	public String getName() {
		return getSuite().getName();
	}

	@Override
	public int getStatus() {
		// Always 1 whatever setStatus is given.
		return 1;
	}

	@Override
	public void setStatus(int status) {

	}

	public Symphony getSuite() {
		return suite;
	}

	public List<GeneratorQueue> getQueueList() {
		return queueList;
	}

	public void setQueueList(List<GeneratorQueue> queueList) {
		// Stores the list reference without copying and selects its first element. An empty list
		// leaves the earlier selection in place, and a null list throws a NullPointerException at
		// isEmpty after it has already been stored.
		this.queueList = queueList;
		if (!queueList.isEmpty()) {
			this.setSelectedItem(queueList.get(0));
		}
	}

	public GeneratorQueue getSelectedItem() {
		return selectedItem;
	}

	public void setSelectedItem(GeneratorQueue selectedItem) {
		// Not checked against queueList, so the selected entry need not belong to it.
		this.selectedItem = selectedItem;
	}

	public int getRequestedAction() {
		return requestedAction;
	}

	public void setRequestedAction(int requestedAction) {
		this.requestedAction = requestedAction;
	}
}
