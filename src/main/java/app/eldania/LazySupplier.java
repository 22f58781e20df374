package app.eldania;

import ak.a_2;

public class LazySupplier implements a_2{
	public final ServiceHub repo;
	
	public LazySupplier(ServiceHub x){
		repo=x;
	}
	@Override
	public Object invoke(){
		// fetch runs on every invoke; the result is never cached here.
		return ServiceHub.fetch(repo);
	}
}
