package app.eldania;

import ak.a_2;

public class OwnerSupplier implements a_2{
	public final ServiceHub repo;
	
	public OwnerSupplier(ServiceHub x){
		repo=x;
	}
	@Override
	public Object invoke(){
		// The repo is fixed at construction; findOwner runs only when invoked.
		return ServiceHub.findOwner(repo);
	}
}
