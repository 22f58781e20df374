package app.eldania;

import ak.a_2;
import ml.Config;

public class ReversedPairSupplier implements a_2{
	public final Config key;
	public final ServiceHub repo;
	
	public ReversedPairSupplier(Config x,ServiceHub y){
		key=x;repo=y;
	}
	@Override
	public Object invoke(){
		// lookup takes the key before the repo, the reverse of resolve's order.
		return ServiceHub.lookup(key,repo);
	}
}
